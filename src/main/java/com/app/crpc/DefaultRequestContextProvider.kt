package com.app.crpc

import com.stripe.jvmcore.crpcclient.CrpcClient

/** The request context of calls that carry no session of their own. */
object DefaultRequestContextProvider : CrpcClient.CrpcRequestContextProvider
