package com.common.metrics

/** Counts the service requests that started, succeeded and failed, and keeps the last of each. */
object RequestMetrics {
    @Volatile var started = 0; private set
    @Volatile var succeeded = 0; private set
    @Volatile var failed = 0; private set
    @Volatile var lastMethod: String? = null; private set
    @Volatile var lastFailure: Throwable? = null; private set

    @Synchronized
    fun onRequestStarted(methodName: String) {
        started++
        lastMethod = methodName
    }

    @Synchronized
    fun onRequestSucceeded() {
        succeeded++
    }

    @Synchronized
    fun onRequestFailed(e: Throwable) {
        failed++
        lastFailure = e
    }
}
