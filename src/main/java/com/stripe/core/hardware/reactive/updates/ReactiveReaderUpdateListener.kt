package com.stripe.core.hardware.reactive.updates

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** Publishes the target software version that the update service reports for the reader. */
class ReactiveReaderUpdateListener {
    private val targetVersion = PublishSubject.create<String>()

    val readerTargetVersionObservable: Observable<String> = targetVersion

    fun handleTargetVersion(version: String) = targetVersion.onNext(version)
}
