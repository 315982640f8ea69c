/*
 * Class with no members; MetricLogger hands it out as a nullable handle.
 */
package com.stripe.jvmcore.loggingmodels

class Metric
