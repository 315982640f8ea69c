/*
 * Declares no methods; it only scopes the EncryptionMethod values used by SignedData and
 * ReaderManagementController.
 */
package com.stripe.core.hardware

interface ReaderEncryptionController {
    enum class EncryptionMethod { UNKNOWN, MAC_ANSI_X9_19, AES_CMAC }
}
