package com.elvevo.billing

/** Counted payment metrics, each stored under its own key. */
enum class Metric(val key: String) {
    TRANSACTIONS("transactions"),
    DECLINES("declines"),
    TIMEOUTS("timeouts"),
}
