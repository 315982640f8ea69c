/*
 * Listener interface with no members; ActiveReaderConfigRepository implements it.
 */
package com.stripe.jvmcore.device

interface ActiveReaderConfigListener
