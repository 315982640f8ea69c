package com.stripe.jvmcore.crpcclient

/** CRPC client; its callers here use only the request-context provider type. */
class CrpcClient {
    interface CrpcRequestContextProvider
}
