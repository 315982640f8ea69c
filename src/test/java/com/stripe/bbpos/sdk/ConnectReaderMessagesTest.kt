/*
 * Checks that the Wire reader messages keep fields they do not know: a request decoded from raw
 * bytes encodes back to the same bytes, and an empty response encodes to zero bytes. Redacting a
 * decoded result leaves only its default value.
 */
package com.stripe.bbpos.sdk

import okio.ByteString.Companion.decodeHex
import org.junit.Assert.assertEquals
import org.junit.Test

class ConnectReaderMessagesTest {
    @Test
    fun decodeKeepsUnknownFieldsAndEncodesThemBack() {
        val bytes = "0805120268691d01000000".decodeHex().toByteArray()
        val request = ConnectReaderRequest.ADAPTER.decode(bytes)
        assertEquals(bytes.toList(), request.encode().toList())
        assertEquals(request, request.newBuilder().build())
        assertEquals(0, ConnectReaderResponse().encode().size)
        assertEquals(ReaderConnectedResult(), ReaderConnectedResult.ADAPTER.redact(ReaderConnectedResult.ADAPTER.decode(bytes)))
    }
}
