package com.stripe.jvmcore.hardware

/** How the reader is to take the next card. */
data class ReaderConfiguration(
    val emvTransactionType: EmvTransactionType,
    val readersEnabled: Set<ReaderType>
) {
    enum class ReaderType { MAGSTRIPE, INSERT, TAP }

    enum class EmvTransactionType { PURCHASE, REFUND }
}
