package com.stripe.cots.aidlservice

/** The cots service under the name the AIDL service module gives its host: what answers the requests. */
interface Billing : CotsService
