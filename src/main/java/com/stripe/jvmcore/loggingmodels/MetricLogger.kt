/*
 * Starts a timed metric, whose handle may be null, and ends it with an Outcome.
 */
package com.stripe.jvmcore.loggingmodels

interface MetricLogger {
    fun startTimedMetric(domain: String, name: String, detail: String): Metric?

    fun endTimedMetric(timedMetric: Metric?, outcome: Outcome)
}
