/*
 * Builds a cleanup callback that disposes the three given RxJava subscriptions, in order, when
 * invoked.
 */
package com.stripe.stripeterminal.external.models

import io.reactivex.rxjava3.disposables.Disposable

internal fun batteryInfoDisposer(
    subscription: Disposable,
    exceptionSubscription: Disposable,
    deviceBusySubscription: Disposable
): () -> Unit = {
    subscription.dispose()
    exceptionSubscription.dispose()
    deviceBusySubscription.dispose()
}
