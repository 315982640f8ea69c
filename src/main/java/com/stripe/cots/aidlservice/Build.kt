package com.stripe.cots.aidlservice

/** The message handler of the service that [host] serves. */
class Build(val host: Billing) {
    val messageHandler = CotsServiceMessageHandler(host.service)
}
