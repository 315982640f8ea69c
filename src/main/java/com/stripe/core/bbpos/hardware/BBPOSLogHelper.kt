/*
 * Formats a nullable map as "{k: v,k: v}", or as "" when the map is null.
 */
package com.stripe.core.bbpos.hardware

internal fun Map<String, Any>?.toLogString(): String {
    return this?.let { map -> map.keys.joinToString(",", "{", "}") { key -> "$key: ${map[key]}" } } ?: ""
}
