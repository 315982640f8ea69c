package com.stripe.cots.aidlservice

/** The host side of the cots AIDL service: what answers the service's requests. */
interface Billing {
    val service: CotsService
}
