/*
 * Hands out a fresh anonymous RequestObserver for each request or callback. It captures only the
 * kind label and the package name, and writes each event as one info line of key-value pairs, so
 * nothing is shared between requests.
 */
package com.stripe.core.aidlrpcserver

import com.stripe.jvmcore.logging.terminal.log.Log
import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse

/** Follows every request and callback of a calling package in the log. */
class LoggingRequestHandlerObserver(private val logger: Log) : RequestHandlerObserver {
    override fun onReceived(callingPackageName: String?): RequestObserver = observer("request", callingPackageName)

    override fun onCallbackStart(callingPackageName: String?): RequestObserver = observer("callback", callingPackageName)

    private fun observer(kind: String, callingPackageName: String?) = object : RequestObserver {
        override fun onPreProcessingFailure(reason: String) = logger.i("$kind failed before processing", "package" to callingPackageName, "reason" to reason)

        override fun onStart(request: RpcRequest) = logger.i("$kind started", "package" to callingPackageName, "id" to request.id, "method" to request.method)

        // cause is logged by its message only, and as null when the call ended without a
        // throwable.
        override fun onComplete(request: RpcRequest, response: RpcResponse, cause: Throwable?) = logger.i(
            "$kind completed", "package" to callingPackageName, "id" to request.id,
            "application_ec" to response.application_ec, "cause" to cause?.message
        )
    }
}
