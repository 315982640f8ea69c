/*
 * Chooses the offline repository from the device's API level. Where offline mode is supported, the
 * factory makes a fresh repository; otherwise the unsupported repository that was passed in is
 * returned.
 */
package com.stripe.offlinemode.dagger

import com.stripe.offlinemode.helpers.OfflineApiLevelChecker
import com.stripe.offlinemode.storage.OfflineRepository
import com.stripe.offlinemode.storage.UnsupportedOfflineRepository

class OfflineStorageModule {
    companion object {
        /** The default repository where the API level supports offline mode, else the unsupported one. */
        fun provideDefaultOfflineRepository(
            apiLevelChecker: OfflineApiLevelChecker,
            unsupportedOfflineRepository: UnsupportedOfflineRepository,
            defaultOfflineRepositoryFactory: DefaultOfflineRepositoryFactory
        ): OfflineRepository = if (apiLevelChecker.isOfflineModeSupported()) {
            // Calls the factory anew each time the provider runs; nothing in this module caches
            // the result.
            defaultOfflineRepositoryFactory.create()
        } else {
            // The same instance that was passed in is returned, not a copy.
            unsupportedOfflineRepository
        }
    }
}
