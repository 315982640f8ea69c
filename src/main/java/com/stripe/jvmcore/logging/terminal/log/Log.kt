package com.stripe.jvmcore.logging.terminal.log

import com.stripe.jvmcore.loggingmodels.ApplicationTrace
import com.stripe.jvmcore.loggingmodels.ApplicationTraceResult
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Level
import java.util.logging.Logger

/** A logger named after the class that uses it. */
class Log private constructor(private val logger: Logger) {
    fun d(message: String) = logger.log(Level.FINE, message)

    fun e(error: Throwable) = logger.log(Level.SEVERE, error.message, error)

    fun e(message: String, error: Throwable) = logger.log(Level.SEVERE, message, error)

    fun i(message: String, vararg values: Pair<String, Any?>) =
        logger.log(Level.INFO, if (values.isEmpty()) message else values.joinToString(", ", "$message: ") { "${it.first}=${it.second}" })

    private val operations = ConcurrentHashMap<String, Pair<ApplicationTrace, Long>>()

    /** Starts the timed [trace] under [key]; [endOperation] with the same key ends it. */
    fun startOperation(trace: ApplicationTrace, key: String) {
        operations[key] = trace to System.currentTimeMillis()
    }

    fun endOperation(result: ApplicationTraceResult, key: String) {
        val (trace, start) = operations.remove(key) ?: return
        i("${trace.service}.${trace.name}", "outcome" to result.outcome, "duration_ms" to System.currentTimeMillis() - start,
            "exception" to result.exception?.toString())
    }

    /** Hands the entries logged so far to the log's handlers. */
    fun flushPending() = logger.handlers.forEach { it.flush() }

    companion object {
        @JvmStatic
        fun getLogger(cls: Class<*>): Log = Log(Logger.getLogger(cls.name))
    }
}
