package com.elvevo.billing

/** Identifiers the SDK reports about itself, each under its EMV tag. */
enum class SdkIdentifiers(val tag: String) {
    SDK_VERSION("DF8101"),
    SDK_BUILD("DF8102"),
}
