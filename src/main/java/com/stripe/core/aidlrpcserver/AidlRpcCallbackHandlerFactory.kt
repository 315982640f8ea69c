package com.stripe.core.aidlrpcserver

/** Makes the callback handler of a service, which pushes its updates through [onUpdate]. */
interface AidlRpcCallbackHandlerFactory {
    fun create(service: String, onUpdate: (ByteArray) -> Unit): AidlRpcCallbackHandler
}
