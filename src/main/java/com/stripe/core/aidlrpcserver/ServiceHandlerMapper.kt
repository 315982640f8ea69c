package com.stripe.core.aidlrpcserver

/** Finds the message handler of a service by its name. */
interface ServiceHandlerMapper {
    @Throws(AidlRequestException::class)
    fun messageHandlerFromServiceName(serviceEnumString: String): AidlRpcMessageHandler
}
