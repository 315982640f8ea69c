package com.stripe.stripeterminal.external.models

/** A software version that the reader can be updated to. */
data class ReaderSoftwareUpdate(val version: String)
