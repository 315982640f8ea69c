/*
 * Keeps a Clock and a TraceManager as private constructor properties.
 */
package com.stripe.jvmcore.logging.terminal.log

import com.stripe.jvmcore.time.Clock

class TraceFactory(private val clock: Clock, private val traceManager: TraceManager)
