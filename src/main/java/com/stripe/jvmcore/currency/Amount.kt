package com.stripe.jvmcore.currency

import com.neovisionaries.i18n.CurrencyCode

/** A sum in the smallest unit of its currency. */
class Amount(val value: Long, val currency: CurrencyCode)
