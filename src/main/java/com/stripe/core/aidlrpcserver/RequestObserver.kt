package com.stripe.core.aidlrpcserver

import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse

/** Follows one request: a failure before decoding, or its start and completion. */
interface RequestObserver {
    fun onPreProcessingFailure(reason: String)

    fun onStart(request: RpcRequest)

    fun onComplete(request: RpcRequest, response: RpcResponse, cause: Throwable?)
}
