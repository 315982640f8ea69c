/*
 * Drives the cots service end to end under Robolectric, the way its AIDL clients reach it. Each
 * call encodes a Wire message into an RpcRequest, hands it to AidlRpcRawMessageHandlerImpl as a
 * client package would, and decodes the RpcResponse passed to the listener. The handler wraps
 * CotsServiceImpl in Dashboard, Connect and Build. One handler instance serves a whole test, so
 * discover, activate, collect, cancel and disconnect share the service's reader state from call to
 * call. The tests cover the activation rules for collecting, server errors for unmatched routes,
 * cancelling a collect that waits on its payment screen, and keeping unknown protobuf data through
 * decoding.
 */
package com.stripe.cots.aidlservice

import android.os.IBinder
import com.squareup.wire.Message
import com.stripe.core.aidlrpc.AidlRpcListener
import com.stripe.core.aidlrpcserver.AidlRpcRawMessageHandlerImpl
import com.stripe.core.aidlrpcserver.LoggingRequestHandlerObserver
import com.stripe.core.aidlrpcserver.UpdateForwardingCallbackHandlerFactory
import com.stripe.cots.simulator.SimulatedContactlessPaymentActivity
import com.stripe.jvmcore.logging.terminal.log.Log
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse
import nudge.payment.AppTestSupport
import okio.ByteString.Companion.decodeHex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/** The cots service as its AIDL clients reach it: encoded RpcRequests through the raw message handler. */
@RunWith(RobolectricTestRunner::class)
class CotsServicePathTest {
    private val app = RuntimeEnvironment.getApplication()
    private val log = Log.getLogger(javaClass)
    private val handler = AidlRpcRawMessageHandlerImpl(
        Dashboard(Connect(Build(CotsServiceImpl(app)))), UpdateForwardingCallbackHandlerFactory(), LoggingRequestHandlerObserver(log), log
    )

    /**
     * Relies on onComplete having run before makeRequest returns, because answer is read straight
     * afterwards; if it has not run, answer is still null and the !! throws. The id 5 comes back
     * as request_id, which the server-error test checks.
     */
    private fun call(method: String, content: Message<*, *>, service: String = "COTS_SERVICE"): RpcResponse {
        var answer: ByteArray? = null
        val request = RpcRequest(id = 5, service = service, method = method, content = content.encodeByteString())
        handler.makeRequest("pkg", request.encode(), object : AidlRpcListener {
            override fun onComplete(response: ByteArray) {
                answer = response
            }

            override fun asBinder(): IBinder? = null
        })
        return RpcResponse.ADAPTER.decode(answer!!)
    }

    private fun activate(readerId: String, token: String) = CotsActivateReaderResponse.ADAPTER.decode(
        call("ACTIVATE", CotsActivateReaderRequest(reader_id = readerId, connection_token = token)).responsePayload
    )

    /**
     * Every collect asks for 990 in usd, the amount the cancel test later reads from the payment
     * screen's intent extra.
     */
    private fun collect() = CotsCollectPaymentMethodResponse.ADAPTER.decode(
        call("COLLECT_PAYMENT", CotsCollectPaymentMethodRequest(amount = 990, currency = "usd")).responsePayload
    )

    private fun cancel() = CotsCancelCollectPaymentMethodResponse.ADAPTER.decode(
        call("CANCEL_COLLECT_PAYMENT", CotsCancelCollectPaymentMethodRequest()).responsePayload
    )

    @Test
    fun discoveredReaderCollectsOnlyOnceActivatedWithItsIdAndAToken() {
        // Discovery reports the fixed READER_ID, the id the later successful activation uses.
        val found = CotsDiscoverReaderResponse.ADAPTER.decode(call("DISCOVER", CotsDiscoverReaderRequest()).responsePayload)
        assertEquals(CotsServiceImpl.READER_ID, found.reader_id)
        // Collecting before any activation fails.
        assertEquals(CotsPaymentStatus.FAILED, collect().status)
        // A wrong reader id, and then an empty token, each give a non-empty error. Neither one
        // activates the reader, as the failed collect after them shows.
        assertTrue(activate("BT2-4F1A-0031", "pst_token").error.isNotEmpty())
        assertTrue(activate(found.reader_id, "").error.isNotEmpty())
        assertEquals(CotsPaymentStatus.FAILED, collect().status)
        // An empty error string means activation succeeded.
        assertEquals("", activate(found.reader_id, "pst_token").error)
        // Disconnecting makes the reader inactive again, and collect then reports the inactive
        // reader as its error text.
        call("DISCONNECT", CotsDisconnectReaderRequest())
        assertEquals("The reader is not active", collect().error)
    }

    @Test
    fun unknownMethodOrServiceIsAnsweredAsAServerError() {
        // Method and service are matched separately. An unknown method under the right service,
        // and a known method under an unknown service, both come back as a SERVER_ERROR response
        // rather than an exception, with the unmatched name in application_msg.
        val method = call("REFUND", CotsDiscoverReaderRequest())
        assertEquals(5L, method.request_id)
        assertEquals(ApplicationEC.SERVER_ERROR, method.application_ec)
        assertTrue(method.application_msg, method.application_msg.contains("REFUND"))
        val service = call("DISCOVER", CotsDiscoverReaderRequest(), service = "TERMINAL")
        assertEquals(ApplicationEC.SERVER_ERROR, service.application_ec)
        assertTrue(service.application_msg.contains("TERMINAL"))
    }

    @Test
    fun cancelWhileCollectingEndsTheWaitingPaymentAndClosesItsScreen() {
        activate(CotsServiceImpl.READER_ID, "pst_token")
        // Cancelling when nothing is being collected reports canceled as false.
        assertFalse(cancel().canceled)
        var collected: CotsCollectPaymentMethodResponse? = null
        // collect runs on a separate thread so that this thread can find the payment screen and
        // cancel while the collect is still waiting.
        val collecting = thread { collected = collect() }
        var screen: android.content.Intent? = null
        // Polls until the service starts an activity, keeping its intent so the screen can be
        // built from it below.
        AppTestSupport.waitFor { shadowOf(app).nextStartedActivity?.also { screen = it } != null }
        assertEquals(990L, screen!!.getLongExtra(SimulatedContactlessPaymentActivity.EXTRA_AMOUNT, 0))
        // Building the activity from that intent gives the cancel a live screen to close; the last
        // wait checks that it finishes.
        val activity = Robolectric.buildActivity(SimulatedContactlessPaymentActivity::class.java, screen).setup().get()

        assertTrue(cancel().canceled)
        // join gives up after five seconds, so a collect that is still waiting makes the next line
        // fail on the null result instead of hanging the test.
        collecting.join(5000)
        assertEquals(CotsPaymentStatus.CANCELED, collected!!.status)
        AppTestSupport.waitFor { activity.isFinishing }
    }

    @Test
    fun messagesKeepUnknownFieldsAndEnumValuesThroughDecoding() {
        val known = CotsCollectPaymentMethodResponse(card_number = "4242424242424242", exp_month = 12, exp_year = 2030)
        // status 9 (unknown to this side) and field 9 = 7
        val bytes = known.encodeByteString().toByteArray() + "08094807".decodeHex().toByteArray()
        // Both appended fields land in unknownFields, and status reads as UNKNOWN. Clearing
        // unknownFields therefore gives back the message that was built.
        val decoded = CotsCollectPaymentMethodResponse.ADAPTER.decode(bytes)
        assertEquals(known, decoded.copy(unknownFields = okio.ByteString.EMPTY))
        assertEquals(CotsPaymentStatus.UNKNOWN, decoded.status)
        // Wire writes the known fields first and the kept unknown bytes after them, which is the
        // order the bytes were put together in, so re-encoding matches exactly.
        assertEquals(bytes.toList(), decoded.encode().toList())
        // A status this side knows survives a round trip as itself.
        val success = known.copy(status = CotsPaymentStatus.SUCCEEDED)
        assertEquals(success, CotsCollectPaymentMethodResponse.ADAPTER.decode(success.encode()))
    }
}
