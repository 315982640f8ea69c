/*
 * Holds process-wide lazy singletons: one single-thread executor, plus a dispatcher and scope
 * built on it, so their work runs in order on one thread.
 */
package com.s.w

import com.stripe.cots.common.CotsStatusManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Singletons shared across COTS components.
 */
object CotsExecutors {

    @JvmStatic
    val executor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    @JvmStatic
    val dispatcher: CoroutineDispatcher by lazy { executor.asCoroutineDispatcher() }

    @JvmStatic
    internal val scope: CoroutineScope by lazy { CoroutineScope(dispatcher) }

    /**
     * Stays null until assigned; DisconnectAction skips its call while this is null.
     */
    @JvmStatic
    var statusManager: CotsStatusManager? = null
}
