package com.stripe.core.aidlrpcserver

/** Gives a [RequestObserver] for each request or callback that a calling package makes. */
interface RequestHandlerObserver {
    fun onReceived(callingPackageName: String?): RequestObserver

    fun onCallbackStart(callingPackageName: String?): RequestObserver
}
