package com.stripe.stripeterminal.external.models

/** Which network a card-present payment is routed through first. */
enum class RoutingPriority { DOMESTIC, INTERNATIONAL }
