/*
 * Interface with no members, passed to DefaultOfflineForwardingApiClient as its trace manager.
 */
package com.stripe.offlinemode.log

interface OfflineForwardingTraceManager
