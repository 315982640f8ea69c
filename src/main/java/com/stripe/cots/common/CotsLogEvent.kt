package com.stripe.cots.common

/** A cots service event for the log: its name and the values logged with it. */
open class CotsLogEvent(val event: String, private val values: Map<String, Any?> = emptyMap()) {
    open fun toLoggableValues(): Array<Pair<String, Any?>> = values.map { it.key to it.value }.toTypedArray()
}
