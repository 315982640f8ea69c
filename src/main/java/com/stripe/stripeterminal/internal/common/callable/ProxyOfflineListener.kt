/*
 * Empty interface with no declared members, used only as a type.
 */
package com.stripe.stripeterminal.internal.common.callable

interface ProxyOfflineListener
