package com.app.core

import com.stripe.jvmcore.crpcclient.CrpcClient
import com.stripe.proto.api.armada.ArmadaApi
import kotlinx.coroutines.CoroutineDispatcher

/** Armada calls made on [dispatcher] with the request context of [contextProvider]. */
class ArmadaRepository(
    val api: ArmadaApi,
    val contextProvider: CrpcClient.CrpcRequestContextProvider,
    val dispatcher: CoroutineDispatcher,
)
