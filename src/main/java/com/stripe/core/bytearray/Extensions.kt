package com.stripe.core.bytearray

object Extensions {
    /** "0aff" gives {0x0a, 0xff}; the string must hold an even number of hex digits. */
    fun String.hexStringToByteArray(): ByteArray {
        require(length % 2 == 0) { "odd number of hex digits: $this" }
        return ByteArray(length / 2) { i -> substring(2 * i, 2 * i + 2).toInt(16).toByte() }
    }
}
