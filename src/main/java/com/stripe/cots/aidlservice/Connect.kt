package com.stripe.cots.aidlservice

/** Maps the service names of incoming requests to the built message handler. */
class Connect(val build: Build) {
    val mapper = CotsServiceHandlerMapper(build.messageHandler)
}
