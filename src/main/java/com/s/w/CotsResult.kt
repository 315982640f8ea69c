package com.s.w

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The outcome a cots operation publishes to whoever awaits it. */
class CotsResult(val success: Boolean, val error: Exception? = null)

/** Suspends until an outcome is published to [CotsResultHolder], and returns it. */
suspend fun awaitCotsOutcome(): CotsResult =
    suspendCoroutineUninterceptedOrReturn { CotsResultHolder.awaitOutcome(it) }
