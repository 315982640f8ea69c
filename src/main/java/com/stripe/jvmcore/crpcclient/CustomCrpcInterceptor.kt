package com.stripe.jvmcore.crpcclient

import com.squareup.wire.Message
import com.stripe.proto.net.rpc.base.RpcRequest
import okhttp3.Request

/** Runs around each CRPC call of a client: before it is sent and after its answer came. */
abstract class CustomCrpcInterceptor {
    abstract fun getName(): String

    abstract fun <M : Message<M, *>> preCallAction(request: Request, rpcRequest: RpcRequest, message: M)

    abstract fun <M : Message<M, *>, RE : Message<RE, *>> postCallAction(
        request: Request,
        rpcRequest: RpcRequest,
        requestMessage: RE,
        response: CrpcResponse<M>,
    )
}
