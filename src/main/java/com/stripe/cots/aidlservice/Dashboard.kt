package com.stripe.cots.aidlservice

import com.stripe.core.aidlrpcserver.AidlRpcCallbackHandler
import com.stripe.core.aidlrpcserver.AidlRpcRequestHandler
import com.stripe.core.aidlrpcserver.ServiceHandlerMapper
import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse
import java.util.concurrent.ConcurrentHashMap

/**
 * The request handler of the AIDL service: passes each request's method and content to the message
 * handler of the service it names, and keeps the callback handler of each calling package and service.
 */
class Dashboard(private val mapper: ServiceHandlerMapper) : AidlRpcRequestHandler {
    private val callbackHandlers = ConcurrentHashMap<Pair<String?, String>, AidlRpcCallbackHandler>()

    override fun handleRequest(callingPackageName: String?, request: RpcRequest): RpcResponse =
        mapper.messageHandlerFromServiceName(request.service)
            .handleMessage(request.method, null, request.content.toByteArray())

    override fun setCallbackHandler(callingPackageName: String?, service: String, callbackHandler: AidlRpcCallbackHandler) {
        callbackHandlers[callingPackageName to service] = callbackHandler
    }

    override fun clearCallbackHandler(callingPackageName: String?, service: String) {
        callbackHandlers.remove(callingPackageName to service)
    }
}
