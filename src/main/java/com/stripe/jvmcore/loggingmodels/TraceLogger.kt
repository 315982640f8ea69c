/*
 * Starts a nullable trace for one RPC and its request, then ends it with either the result message
 * or an error message and code.
 */
package com.stripe.jvmcore.loggingmodels

import com.squareup.wire.Message

interface TraceLogger {
    fun startTrace(service: String, method: String, request: Message<*, *>, traceContext: Trace.Context?): Trace?

    fun endTraceWithSuccess(trace: Trace?, rpcCallResult: Message<*, *>)

    fun endTraceWithErrorMessage(trace: Trace?, errorMessage: String?, errorCode: String)
}
