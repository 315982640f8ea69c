package com.stripe.offlinemode.dagger

import com.stripe.offlinemode.storage.OfflineRepository

/** Makes the repository that stores offline payments. */
fun interface DefaultOfflineRepositoryFactory {
    fun create(): OfflineRepository
}
