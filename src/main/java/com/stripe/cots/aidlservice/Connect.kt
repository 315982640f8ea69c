package com.stripe.cots.aidlservice

/** The handler mapper of the cots service under the name the AIDL service module builds it by. */
class Connect(build: Build) : CotsServiceHandlerMapper(build)
