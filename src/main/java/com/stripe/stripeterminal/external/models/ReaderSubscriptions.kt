package com.stripe.stripeterminal.external.models

import com.stripe.stripeterminal.internal.common.adapter.BbposAdapterLegacy
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.channels.ProducerScope

// The consumers that the reader-info producers subscribe to the legacy adapter's observables.

/** Sends the update that [checkForUpdate] makes of the reported target version, then closes. */
internal fun updateSubscription(
    adapter: BbposAdapterLegacy,
    reader: Reader,
    scope: ProducerScope<ReaderSoftwareUpdate>,
    checkForUpdate: BbposAdapterLegacy.CheckForUpdateOperation
): Consumer<String> = Consumer { targetVersion ->
    checkForUpdate.update(reader, targetVersion)?.let { scope.trySend(it) }
    scope.close()
}

/** A reader exception ends the producer with that exception. */
internal fun exceptionSubscription(scope: ProducerScope<ReaderSoftwareUpdate>): Consumer<Throwable> =
    Consumer { error -> scope.close(error) }

internal fun subscriptionCloser(targetVersionDisposable: Disposable, readerExceptionDisposable: Disposable): () -> Unit = {
    targetVersionDisposable.dispose()
    readerExceptionDisposable.dispose()
}

/** Sends each battery report. */
internal class BatteryInfoSubscription(private val scope: ProducerScope<ReaderBatteryInfo>) :
    Consumer<ReaderBatteryInfo> {
    override fun accept(info: ReaderBatteryInfo) {
        scope.trySend(info)
    }
}

/** A reader exception ends the battery producer with that exception. */
internal class BatteryExceptionSubscription(private val scope: ProducerScope<ReaderBatteryInfo>) :
    Consumer<Throwable> {
    override fun accept(error: Throwable) {
        scope.close(error)
    }
}

/** A battery request made while the reader was busy is made again when the reader is free. */
internal class DeviceBusySubscription(
    private val adapter: BbposAdapterLegacy,
    private val scope: ProducerScope<ReaderBatteryInfo>
) : Consumer<Boolean> {
    override fun accept(busy: Boolean) {
        if (!busy && !scope.isClosedForSend) adapter.readerInfoController.requestReaderBatteryInfo()
    }
}
