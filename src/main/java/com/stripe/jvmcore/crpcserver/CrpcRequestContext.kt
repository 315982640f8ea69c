package com.stripe.jvmcore.crpcserver

/** What a CRPC call brings besides its request. */
data class CrpcRequestContext(val traceContext: TraceContext?) {
    data class TraceContext(val serialNumber: String?, val sessionId: String?, val actionId: String?)
}
