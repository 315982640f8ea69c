package com.stripe.jvmcore.hardware.emv

/** EMV application identifiers (AIDs) of the card brands. */
enum class ApplicationId(val aid: String) {
    VISA_CREDIT("A0000000031010"),
    VISA_ELECTRON("A0000000032010"),
    MASTERCARD_CREDIT("A0000000041010"),
    AMEX_CREDIT("A00000002501"),
}
