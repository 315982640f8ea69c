package com.stripe.jvmcore.crpcserver

import com.squareup.wire.Message

/** Called around every served CRPC call; [P] carries what the pre-call action started. */
interface ServiceLogger<P> {
    fun <M : Message<M, *>> preCallAction(service: String, method: String, request: M, context: CrpcRequestContext): P

    fun <M : Message<M, *>> postCallAction(service: String, method: String, result: CrpcResult<M>, payload: P)
}
