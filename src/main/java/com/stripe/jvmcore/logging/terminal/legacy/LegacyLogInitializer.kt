/*
 * Holds the trace and event factories, the clock, the log flusher and the log writer as public
 * properties. It runs no code of its own.
 */
package com.stripe.jvmcore.logging.terminal.legacy

import com.stripe.jvmcore.logging.terminal.log.EventFactory
import com.stripe.jvmcore.logging.terminal.log.LogFlusher
import com.stripe.jvmcore.logging.terminal.log.TraceFactory
import com.stripe.jvmcore.logwriter.LogWriter
import com.stripe.jvmcore.time.Clock

class LegacyLogInitializer(
    val traceFactory: TraceFactory,
    val eventFactory: EventFactory,
    val clock: Clock,
    val logFlusher: LogFlusher,
    val logWriter: LogWriter
)
