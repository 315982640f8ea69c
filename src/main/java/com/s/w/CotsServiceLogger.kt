/*
 * Wraps one Log obtained for CotsService and sends service events, info messages and operation
 * traces to it. Operations are bracketed: beginOperation starts a trace under the
 * cots_service_operation key, and either endOperation overload closes it, with or without an
 * exception.
 */
package com.s.w

import com.stripe.cots.aidlservice.CotsService
import com.stripe.cots.common.CotsLogEvent
import com.stripe.jvmcore.logging.terminal.log.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object CotsServiceLogger {

    private val serviceClass = CotsService::class.java
    private val logger: Log = Log.getLogger(serviceClass)

    init {
        // Flush buffered log entries once, 30 seconds after the logger is first used
        CoroutineScope(Dispatchers.IO).launch {
            delay(30000)
            getLogger().flushPending()
        }
    }

    @JvmStatic
    fun getLogger(): Log = logger

    @JvmStatic
    fun logEvent(event: CotsLogEvent) {
        // The event's key/value pairs are spread as varargs after the event name.
        val pairs = event.toLoggableValues()
        val pairsString = pairs.joinToString(", ") { "${it.first}=${it.second}" }
        event.event
        logger.i(event.event, *pairs)
    }

    @JvmStatic
    fun logInfo(message: String) {
        logger.i(message)
    }

    @JvmStatic
    fun beginOperation(operation: String) {
        logger.startOperation(CotsServiceTrace(operation), "cots_service_operation")
    }

    @JvmStatic
    fun endOperation(e: Exception) {
        logger.endOperation(ExceptionTraceResult(e), "cots_service_operation")
    }

    @JvmStatic
    fun endOperation() {
        // Passes a null exception where no failure occurred.
        logger.endOperation(ExceptionTraceResult(null), "cots_service_operation")
    }
}
