package com.stripe.offlinemode.forwarding

import com.stripe.offlinemode.log.OfflineForwardingTraceLogger
import com.stripe.offlinemode.log.OfflineForwardingTraceManager
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.internal.common.LocationHandler

/** Forwards the payments stored offline to the API. */
@Suppress("UNUSED_PARAMETER")
class DefaultOfflineForwardingApiClient(
    paymentService: OfflinePaymentService,
    connectionService: OfflineConnectionService,
    connectionTokenProvider: ConnectionTokenProvider,
    delayCalculator: OfflineForwardingDelayCalculator,
    locationHandler: LocationHandler,
    traceLogger: OfflineForwardingTraceLogger,
    traceManager: OfflineForwardingTraceManager
)
