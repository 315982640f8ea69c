package com.elvevo.rpc

import com.stripe.jvmcore.crpcclient.CrpcClient

/** The request context of the client logger's calls. */
object ClientLoggerContext : CrpcClient.CrpcRequestContextProvider
