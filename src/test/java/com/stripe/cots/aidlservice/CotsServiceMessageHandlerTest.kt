/*
 * Checks CotsServiceMessageHandler against a fake CotsService that records each request in calls.
 * The fake answers discover with the request's own unknown fields, so an echoed payload shows the
 * bytes were both decoded and encoded again. The method name picks which service call runs, and
 * the payload is decoded into that call's request type. Unparsable bytes and an unknown service
 * name both surface as AidlRequestException. CotsServiceHandlerMapper should hand back this same
 * handler for COTS_SERVICE.
 */
package com.stripe.cots.aidlservice

import com.stripe.core.aidlrpcserver.AidlRequestException
import okio.ByteString.Companion.decodeHex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class CotsServiceMessageHandlerTest {
    private val calls = mutableListOf<Any>()
    private val service = object : CotsService {
        // Copying the request's unknown fields into the response lets the test see the raw request
        // bytes come back unchanged.
        override fun discover(request: CotsDiscoverReaderRequest) = CotsDiscoverReaderResponse(unknownFields = request.unknownFields).also { calls += request }
        override fun activate(request: CotsActivateReaderRequest) = CotsActivateReaderResponse().also { calls += request }
        override fun collectPayment(request: CotsCollectPaymentMethodRequest) = CotsCollectPaymentMethodResponse().also { calls += request }
        override fun disconnect(request: CotsDisconnectReaderRequest) = CotsDisconnectReaderResponse().also { calls += request }
        override fun cancelCollectPayment(request: CotsCancelCollectPaymentMethodRequest) =
            CotsCancelCollectPaymentMethodResponse().also { calls += request }
    }
    private val handler = CotsServiceMessageHandler(service)

    @Test
    fun methodIsDecodedDispatchedAndAnsweredWithTheEncodedResponse() {
        // The recorded request is compared with one built straight from these bytes, and the
        // response payload with the bytes themselves. So the payload must survive decoding and
        // re-encoding byte for byte.
        val content = "0801".decodeHex()
        val response = handler.handleMessage("DISCOVER", null, content.toByteArray())
        assertEquals(listOf(CotsDiscoverReaderRequest(content)), calls)
        assertEquals(content, response.responsePayload)
        // An empty payload decodes to a request whose fields all hold their defaults.
        handler.handleMessage("CANCEL_COLLECT_PAYMENT", null, ByteArray(0))
        assertEquals(CotsCancelCollectPaymentMethodRequest(), calls.last())
        assertSame(handler, CotsServiceHandlerMapper(handler).messageHandlerFromServiceName("COTS_SERVICE"))
    }

    @Test(expected = AidlRequestException::class)
    fun unparsableContentIsARequestError() {
        // In protobuf wire format, 0x0A opens a length-delimited field 1, but no length byte
        // follows it, so decoding fails.
        handler.handleMessage("ACTIVATE", null, byteArrayOf(0x0A))
    }

    @Test(expected = AidlRequestException::class)
    fun unknownServiceIsARequestError() {
        CotsServiceHandlerMapper(handler).messageHandlerFromServiceName("OTHER")
    }
}
