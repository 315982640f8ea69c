package com.stripe.core.hardware

import com.stripe.core.hardware.ReaderEncryptionController.EncryptionMethod

interface ReaderManagementController {
    /** The MAC methods to try, in order. */
    val encryptionMethodsToTry: List<EncryptionMethod>

    fun signData(data: ByteArray, encryptionMethod: EncryptionMethod)
}
