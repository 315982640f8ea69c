package com.stripe.core.hardware.paymentcollection

import com.stripe.jvmcore.currency.Amount

/** A [ManualEntryModel] that represents an input for the user to enter their ZIP code. */
data class ZipCodeEntryModel(
    val amount: Amount,
) : ManualEntryModel()
