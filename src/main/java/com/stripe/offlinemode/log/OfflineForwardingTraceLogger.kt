/*
 * Interface with no members; DefaultOfflineForwardingApiClient takes one as its trace logger.
 */
package com.stripe.offlinemode.log

interface OfflineForwardingTraceLogger
