package com.stripe.core.hardware.emv

import com.stripe.jvmcore.hardware.ReaderConfiguration

/** The EMV kernel that runs beside the reader. */
interface CombinedKernelInterface {
    fun setTransactionType(transactionType: ReaderConfiguration.EmvTransactionType)
}
