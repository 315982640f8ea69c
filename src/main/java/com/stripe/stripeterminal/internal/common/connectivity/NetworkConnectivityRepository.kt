package com.stripe.stripeterminal.internal.common.connectivity

import kotlinx.coroutines.flow.Flow

/** Whether the device has a network connection. */
interface NetworkConnectivityRepository {
    /** True while connected; emits on each change. */
    val networkConnectivity: Flow<Boolean>

    fun isNetworkAvailable(): Boolean
}
