package com.stripe.cots.aidlservice

import com.stripe.core.aidlrpcserver.AidlRpcMessageHandler

/** Where the AIDL service looks up the handler of a request by its service name. */
class Dashboard(val connect: Connect) {
    fun handlerFor(serviceName: String): AidlRpcMessageHandler = connect.mapper.messageHandlerFromServiceName(serviceName)
}
