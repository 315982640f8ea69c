/*
 * Bundles the settings repository, configuration listener and scheduler, exposing each as a
 * read-only property with no further behaviour.
 */
package com.stripe.core.transaction

import com.stripe.core.hardware.reactive.emv.ReactiveConfigurationListener
import io.reactivex.rxjava3.core.Scheduler

class TransactionRepository(
    val settingsRepository: SettingsRepository,
    val configurationListener: ReactiveConfigurationListener,
    val scheduler: Scheduler
)
