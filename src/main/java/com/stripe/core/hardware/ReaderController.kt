package com.stripe.core.hardware

import com.stripe.core.hardware.emv.CombinedKernelInterface
import com.stripe.core.hardware.tipping.TipConfigValidationResult
import com.stripe.jvmcore.hardware.ReaderConfiguration
import com.stripe.jvmcore.hardware.emv.CardStatus

/** Starts and stops card reading and amount input on a reader, with the EMV kernel beside it. */
abstract class ReaderController(protected val kernelInterface: CombinedKernelInterface) {
    abstract fun enableDevice(configuration: ReaderConfiguration)

    abstract fun disableDevice(cardStatus: CardStatus)

    abstract fun enableInputAmount(tipConfigValidationResult: TipConfigValidationResult)

    abstract fun disableInputAmount()
}
