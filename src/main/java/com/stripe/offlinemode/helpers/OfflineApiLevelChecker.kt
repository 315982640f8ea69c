package com.stripe.offlinemode.helpers

/** Tells whether this device's API level can run offline mode. */
interface OfflineApiLevelChecker {
    fun isOfflineModeSupported(): Boolean
}
