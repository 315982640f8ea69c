package com.stripe.cots.common

/** The methods of the cots service, by the names its clients send. */
enum class CotsServiceRequestName { DISCOVER, ACTIVATE, COLLECT_PAYMENT, DISCONNECT, CANCEL_COLLECT_PAYMENT }
