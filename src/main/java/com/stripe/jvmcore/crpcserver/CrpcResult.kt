/*
 * A served CRPC call ends in one of three sealed cases: Success with its content, or an
 * application or RPC error with a message and code. Each case has a shouldLogTrace flag that
 * defaults to true.
 */
package com.stripe.jvmcore.crpcserver

import com.stripe.proto.net.rpc.base.RpcEC

/** The outcome of a served CRPC call. */
sealed class CrpcResult<out M> {
    data class Success<M>(val content: M, val shouldLogTrace: Boolean = true) : CrpcResult<M>()

    data class ApplicationError(
        val errorMessage: String?,
        val errorCode: Int,
        val shouldLogTrace: Boolean = true
    ) : CrpcResult<Nothing>()

    data class RpcError(
        val errorMessage: String?,
        val errorCode: RpcEC,
        val shouldLogTrace: Boolean = true
    ) : CrpcResult<Nothing>()
}
