package com.stripe.cots.aidlservice

/** The message handler of the cots service under the name the AIDL service module builds it by. */
class Build(host: Billing) : CotsServiceMessageHandler(host)
