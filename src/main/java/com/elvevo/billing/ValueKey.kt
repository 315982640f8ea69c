package com.elvevo.billing

/** Which of a transaction's extra amounts is asked for. */
enum class ValueKey {
    DEFAULT,
    CASHBACK,
}
