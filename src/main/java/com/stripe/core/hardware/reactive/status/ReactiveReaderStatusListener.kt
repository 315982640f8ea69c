/*
 * Turns each status callback into an onNext on its own PublishSubject and exposes the subjects
 * only as Observable, so holders of these properties can subscribe but not emit. Subjects do not
 * replay, so a subscriber sees only reports made after it subscribes.
 */
package com.stripe.core.hardware.reactive.status

import com.stripe.core.hardware.status.ReaderStatusListener
import com.stripe.stripeterminal.external.models.ReaderBatteryInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** Publishes the reader's status reports as observables. */
class ReactiveReaderStatusListener : ReaderStatusListener {
    private val batteryInfo = PublishSubject.create<ReaderBatteryInfo>()
    private val exceptions = PublishSubject.create<Throwable>()
    private val deviceBusy = PublishSubject.create<Boolean>()

    val readerBatteryInfoObservable: Observable<ReaderBatteryInfo> = batteryInfo
    val readerExceptionObservable: Observable<Throwable> = exceptions
    val readerDeviceBusyObservable: Observable<Boolean> = deviceBusy

    override fun handleReaderBatteryInfo(info: ReaderBatteryInfo) = batteryInfo.onNext(info)

    /**
     * Errors travel as onNext values, not onError, so one reader exception does not end the stream
     * and later ones still arrive.
     */
    override fun handleReaderException(error: Throwable) = exceptions.onNext(error)

    override fun handleDeviceBusy(busy: Boolean) = deviceBusy.onNext(busy)
}
