package com.stripe.core.aidlrpcserver

import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse

/** Dispatches decoded requests and keeps one callback handler per calling package and service. */
interface AidlRpcRequestHandler {
    @Throws(AidlRequestException::class)
    fun handleRequest(callingPackageName: String?, request: RpcRequest): RpcResponse

    fun setCallbackHandler(callingPackageName: String?, service: String, callbackHandler: AidlRpcCallbackHandler)

    fun clearCallbackHandler(callingPackageName: String?, service: String)
}
