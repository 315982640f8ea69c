/*
 * A timed metric ends as Ok, or as an RPC error that carries either an application error code or a
 * transport RpcEC. Each error's companion toOutcome wraps a code and returns it typed as Outcome.
 */
package com.stripe.jvmcore.loggingmodels

import com.stripe.proto.net.rpc.base.RpcEC

/** How a timed metric ended. */
sealed class Outcome {
    object Ok : Outcome()

    data class RpcApplicationError(val errorCode: Int) : Outcome() {
        companion object {
            fun toOutcome(errorCode: Int): Outcome = RpcApplicationError(errorCode)
        }
    }

    data class RpcTransportError(val errorCode: RpcEC) : Outcome() {
        companion object {
            fun toOutcome(errorCode: RpcEC): Outcome = RpcTransportError(errorCode)
        }
    }
}
