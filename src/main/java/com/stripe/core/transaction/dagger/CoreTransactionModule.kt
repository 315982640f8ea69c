/*
 * Builds a TransactionRepository from its three dependencies, passing them through in the same
 * order; it holds no state, so each call constructs a new repository.
 */
package com.stripe.core.transaction.dagger

import com.stripe.core.hardware.reactive.emv.ReactiveConfigurationListener
import com.stripe.core.transaction.SettingsRepository
import com.stripe.core.transaction.TransactionRepository
import io.reactivex.rxjava3.core.Scheduler

object CoreTransactionModule {
    fun provideTransactionRepository(
        settingsRepository: SettingsRepository,
        configurationListener: ReactiveConfigurationListener,
        scheduler: Scheduler
    ): TransactionRepository = TransactionRepository(settingsRepository, configurationListener, scheduler)
}
