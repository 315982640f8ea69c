package com.stripe.jvmcore.crpcclient

import com.stripe.jvmcore.logwriter.LogWriter
import okhttp3.OkHttpClient

/** CRPC client of one service: where it sends its calls and what each call carries. */
class CrpcClient private constructor(
    val okHttpClient: OkHttpClient?,
    val baseUrlProvider: BaseUrlProvider?,
    val requestContextProvider: CrpcRequestContextProvider?,
    val logWriter: LogWriter?,
) {
    constructor() : this(null, null, null, null)

    interface CrpcRequestContextProvider

    /** Gives the service's base URL each time a call is made. */
    interface BaseUrlProvider {
        fun getBaseUrl(): String
    }

    class Builder(
        private val okHttpClient: OkHttpClient,
        private val baseUrlProvider: BaseUrlProvider,
        private val requestContextProvider: CrpcRequestContextProvider,
        private val logWriter: LogWriter,
    ) {
        fun build(): CrpcClient = CrpcClient(okHttpClient, baseUrlProvider, requestContextProvider, logWriter)
    }
}
