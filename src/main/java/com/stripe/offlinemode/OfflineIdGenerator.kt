/*
 * Interface with no members; DefaultOfflineEventHandler takes one in its constructor.
 */
package com.stripe.offlinemode

interface OfflineIdGenerator
