package com.stripe.jvmcore.restclient

/** REST client settings. */
class RestClient {
    /** Gives the base URL each time a request is made. */
    interface BaseUrlProvider {
        fun getBaseUrl(): String
    }
}
