/*
 * Turns the connectivity manager's default-network callbacks into a flow of booleans that emits
 * only on change. The same check on the active network also answers one-off queries.
 */
package com.stripe.stripeterminal.internal.common.connectivity

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Reads connectivity from Android's [ConnectivityManager]. */
class DefaultNetworkConnectivityRepository(private val connectivityManager: ConnectivityManager) :
    NetworkConnectivityRepository {
    /**
     * callbackFlow is cold, so each collector registers its own callback. distinctUntilChanged
     * drops repeats: two onAvailable calls yield one true.
     */
    override val networkConnectivity: Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                // Re-checks instead of sending false, so losing one network while another is still
                // active reports true.
                trySend(isNetworkAvailable())
            }
        }
        // Sent before registering, so a collector gets a value even if no callback ever fires.
        trySend(isNetworkAvailable())
        connectivityManager.registerDefaultNetworkCallback(callback)
        // Unregisters once the collector cancels, so the callback does not outlive the flow.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()

    /**
     * Only tests that a default network exists, not whether it can reach anything.
     */
    override fun isNetworkAvailable(): Boolean = connectivityManager.activeNetwork != null
}
