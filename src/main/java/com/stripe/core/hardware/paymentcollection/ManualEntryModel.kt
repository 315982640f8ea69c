package com.stripe.core.hardware.paymentcollection

/** An input that the user enters by hand during payment collection. */
abstract class ManualEntryModel
