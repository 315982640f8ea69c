package com.stripe.cots.aidlservice

import com.stripe.core.aidlrpcserver.AidlRequestException
import com.stripe.core.aidlrpcserver.AidlRpcMessageHandler
import com.stripe.core.aidlrpcserver.ServiceHandlerMapper

/**
 * Maps the cots service name to its message handler.
 */
open class CotsServiceHandlerMapper(private val messageHandler: CotsServiceMessageHandler) : ServiceHandlerMapper {
    @Throws(AidlRequestException::class)
    override fun messageHandlerFromServiceName(serviceEnumString: String): AidlRpcMessageHandler {
        // Only the cots service is supported
        return when (serviceEnumString) {
            "COTS_SERVICE" -> messageHandler
            else -> throw AidlRequestException(
                "Encountered unknown cots service [$serviceEnumString]"
            )
        }
    }
}
