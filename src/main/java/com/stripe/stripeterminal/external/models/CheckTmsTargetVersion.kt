/*
 * Runs a reader update check as a producer: subscribes to the adapter's target-version and
 * reader-exception streams, starts the check, then suspends until the channel closes and disposes
 * both subscriptions.
 */
package com.stripe.stripeterminal.external.models

import com.stripe.stripeterminal.internal.common.adapter.BbposAdapterLegacy
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<ReaderSoftwareUpdate>.checkTmsTargetVersion(
    adapter: BbposAdapterLegacy,
    reader: Reader,
    checkForUpdate: BbposAdapterLegacy.CheckForUpdateOperation
) {
    val targetVersionDisposable = adapter.updateListener.readerTargetVersionObservable
        .subscribe(updateSubscription(adapter, reader,
            this@checkTmsTargetVersion, checkForUpdate))

    val readerExceptionDisposable = adapter.readerStatusListener.readerExceptionObservable
        .subscribe(exceptionSubscription(this@checkTmsTargetVersion))

    // Triggered only after both subscriptions exist, so a reply arriving at once is not dropped.
    adapter.readerUpdateController.checkForUpdates()

    // Suspend until the channel is closed or cancelled, then dispose both subscriptions
    awaitClose(subscriptionCloser(targetVersionDisposable, readerExceptionDisposable))
}
