package com.app.core

import com.stripe.cots.aidlservice.Billing

/** The app-side host of the cots AIDL service; it is the [Billing] that answers the service's requests. */
interface AidlServiceHost : Billing
