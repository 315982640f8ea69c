package com.stripe.jvmcore.crpcclient

/** The answer to one CRPC call: its message, or the error it ended with. */
class CrpcResponse<M>(val message: M?, val error: Throwable? = null)
