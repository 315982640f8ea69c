package com.elvevo.billing

import com.sylatix.terminalsdk.iso8825.BerTlv

/** A transaction's kernel parameters, as the TLV the kernel reads. */
class Parameters(private val tlv: BerTlv) {
    fun toTlv(): BerTlv = tlv
}
