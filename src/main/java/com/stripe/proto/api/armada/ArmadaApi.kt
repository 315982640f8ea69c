package com.stripe.proto.api.armada

/** The Armada service's CRPC API. */
interface ArmadaApi
