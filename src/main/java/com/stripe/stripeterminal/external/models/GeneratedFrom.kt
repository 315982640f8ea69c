package com.stripe.stripeterminal.external.models

import com.squareup.moshi.JsonClass

/** Where a payment method was generated from. */
@JsonClass(generateAdapter = true)
data class GeneratedFrom(
    val charge: String? = null,
    val paymentMethodDetails: PaymentMethodDetails? = null,
    val setupAttempt: String? = null
)
