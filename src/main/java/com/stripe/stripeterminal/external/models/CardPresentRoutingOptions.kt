/*
 * A Moshi-adapted data class whose requested priority and computed priority list both default to
 * null.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardPresentRoutingOptions(
    val requestedPriority: RoutingPriority? = null,
    val computedPriority: List<RoutingPriority>? = null
)
