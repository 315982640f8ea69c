package com.stripe.core.hardware.management

import com.stripe.core.hardware.ReaderEncryptionController

/** Receives the data the reader signed, or null when signing failed. */
interface SignedDataListener {
    fun handleSignedData(signedData: SignedData?)

    data class SignedData(
        val hexKsn: String,
        val encryptedData: String,
        val algorithm: ReaderEncryptionController.EncryptionMethod
    )
}
