/*
 * Holds two provider functions that build the legacy log initializer and the trace factory. Each
 * one hands its arguments straight to the matching constructor, and no state is kept between
 * calls.
 */
package com.stripe.jvmcore.logging.terminal.dagger

import com.stripe.jvmcore.logging.terminal.legacy.LegacyLogInitializer
import com.stripe.jvmcore.logging.terminal.log.EventFactory
import com.stripe.jvmcore.logging.terminal.log.LogFlusher
import com.stripe.jvmcore.logging.terminal.log.TraceFactory
import com.stripe.jvmcore.logging.terminal.log.TraceManager
import com.stripe.jvmcore.logwriter.LogWriter
import com.stripe.jvmcore.time.Clock

object JvmCoreLogModule {
    /**
     * Returns a new initializer on each call. The five arguments go to the constructor in its own
     * order.
     */
    fun provideLegacyLogInitializer(
        traceFactory: TraceFactory,
        eventFactory: EventFactory,
        clock: Clock,
        logFlusher: LogFlusher,
        logWriter: LogWriter
    ): LegacyLogInitializer = LegacyLogInitializer(traceFactory, eventFactory, clock, logFlusher, logWriter)

    /**
     * Unlike the initializer above, the trace factory needs only the clock and the trace manager.
     */
    fun provideTraceFactory(clock: Clock, traceManager: TraceManager): TraceFactory = TraceFactory(clock, traceManager)
}
