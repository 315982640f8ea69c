package com.stripe.stripeterminal.external.models

import com.stripe.stripeterminal.internal.common.adapter.BbposAdapterLegacy
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Requests battery information from the reader and keeps the subscriptions
 * alive until the channel is closed.
 */
internal suspend fun ProducerScope<ReaderBatteryInfo>.readerBatteryInfo(
    adapter: BbposAdapterLegacy
) {
    val subscription = adapter.readerStatusListener.readerBatteryInfoObservable
        .subscribe(BatteryInfoSubscription(this@readerBatteryInfo))

    val exceptionSubscription = adapter.readerStatusListener.readerExceptionObservable
        .subscribe(BatteryExceptionSubscription(this@readerBatteryInfo))
    val deviceBusySubscription = adapter.readerStatusListener.readerDeviceBusyObservable
        .subscribe(DeviceBusySubscription(adapter, this@readerBatteryInfo))

    // Requested only once all three listeners are attached, so neither the battery reply nor an
    // error or busy signal is missed.
    adapter.readerInfoController.requestReaderBatteryInfo()

    // Closing or cancelling the channel disposes all three subscriptions.
    awaitClose(batteryInfoDisposer(subscription, exceptionSubscription, deviceBusySubscription))
}

/** A battery report of the reader. */
class ReaderBatteryInfo
