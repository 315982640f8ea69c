package com.stripe.core.logginginterceptors

import com.stripe.jvmcore.loggingmodels.Metric
import com.stripe.jvmcore.loggingmodels.Trace

/**
 * A data class that stores data related to a call in progress.
 * @property [trace] The representation of a timed trace, if any.
 * @property [metric] The representation of a timed metric, if any.
 */
data class PendingCall(
    val trace: Trace?,
    val metric: Metric?
)
