package com.stripe.jvmcore.logging.terminal.log

import java.util.logging.Level
import java.util.logging.Logger

/** A logger named after the class that uses it. */
class Log private constructor(private val logger: Logger) {
    fun d(message: String) = logger.log(Level.FINE, message)

    fun e(error: Throwable) = logger.log(Level.SEVERE, error.message, error)

    fun e(message: String, error: Throwable) = logger.log(Level.SEVERE, message, error)

    companion object {
        @JvmStatic
        fun getLogger(cls: Class<*>): Log = Log(Logger.getLogger(cls.name))
    }
}
