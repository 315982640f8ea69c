package com.elvevo.billing

/** The kinds of contactless CVM-required limit a payment can be checked against. */
enum class LimitCategory {
    NO_LIMIT,
    DOMESTIC,
    INTERNATIONAL,
}
