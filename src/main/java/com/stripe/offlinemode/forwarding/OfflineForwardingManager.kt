/*
 * Interface with no members, given to DefaultOfflineEventHandler's constructor.
 */
package com.stripe.offlinemode.forwarding

interface OfflineForwardingManager
