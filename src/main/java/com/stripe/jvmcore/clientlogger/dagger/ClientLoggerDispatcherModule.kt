/*
 * Builds a Scheduler by passing the log writer, the application scope and the dispatcher named
 * main to its constructor, in that order.
 */
package com.stripe.jvmcore.clientlogger.dagger

import com.stripe.jvmcore.batchdispatcher.Scheduler
import com.stripe.jvmcore.logwriter.LogWriter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class ClientLoggerDispatcherModule {
    /**
     * The dispatcher given as main becomes the Scheduler's dispatcher property; the scope and
     * writer are passed on as they are.
     */
    fun provideScheduler(logWriter: LogWriter, appScope: CoroutineScope, main: CoroutineDispatcher): Scheduler =
        Scheduler(logWriter, appScope, main)
}
