package com.stripe.core.aidlrpcserver

/** A request that cannot be served: an unknown service or method, or content that does not parse. */
class AidlRequestException : Exception {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
}
