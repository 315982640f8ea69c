/*
 * Passes values through from a connectivity repository. The flow is handed on as is, and the
 * default repository is returned as the interface type.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.stripeterminal.internal.common.connectivity.DefaultNetworkConnectivityRepository
import com.stripe.stripeterminal.internal.common.connectivity.NetworkConnectivityRepository
import kotlinx.coroutines.flow.Flow

class NetworkConnectivityModule {
    fun provideNetworkConnectivityFlow(repository: NetworkConnectivityRepository): Flow<Boolean> =
        repository.networkConnectivity

    /**
     * Reads availability once, when this method runs; later changes show only in the flow.
     */
    fun providesIsNetworkAvailable(repository: NetworkConnectivityRepository): Boolean =
        repository.isNetworkAvailable()

    fun providesNetworkConnectivityRepository(
        repository: DefaultNetworkConnectivityRepository
    ): NetworkConnectivityRepository = repository
}
