/*
 * A Moshi-adapted data class whose only field, routing, defaults to null.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardPresentOptions(val routing: CardPresentRoutingOptions? = null)
