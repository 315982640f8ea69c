package com.stripe.core.aidlrpcserver

import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse

/** Handles a callback request that a service sends towards its client. */
interface AidlRpcCallbackHandler {
    fun handleCallback(request: RpcRequest): RpcResponse
}
