package com.stripe.core.aidlrpcserver

import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse

/** Makes callback handlers that push each callback request, encoded, to the client as an update. */
class UpdateForwardingCallbackHandlerFactory : AidlRpcCallbackHandlerFactory {
    override fun create(service: String, onUpdate: (ByteArray) -> Unit): AidlRpcCallbackHandler = object : AidlRpcCallbackHandler {
        override fun handleCallback(request: RpcRequest): RpcResponse {
            onUpdate(request.encode())
            return RpcResponse(request_id = request.id)
        }
    }
}
