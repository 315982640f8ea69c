package com.stripe.jvmcore.logging

/** Health logger of a domain [D] (builder [DB]) and scope [S] (builder [SB]). */
interface HealthLogger<D, DB, S, SB>
