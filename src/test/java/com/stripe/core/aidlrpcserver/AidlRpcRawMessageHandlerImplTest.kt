/*
 * Exercises AidlRpcRawMessageHandlerImpl, which takes raw RpcRequest bytes from a calling package,
 * passes the decoded request to an AidlRpcRequestHandler and writes the encoded RpcResponse to the
 * caller's AidlRpcListener. Each collaborator here records what it sees: the observer appends
 * start, complete and failure events and keeps the cause given to onComplete. The request handler
 * answers through the swappable answer function and stores callback handlers keyed by package and
 * service, and the factory's handlers forward each encoded request to the update callback. The
 * send helper runs one request and decodes the bytes the listener received.
 */
package com.stripe.core.aidlrpcserver

import android.os.IBinder
import android.os.RemoteException
import com.stripe.core.aidlrpc.AidlRpcListener
import com.stripe.core.aidlrpc.AidlRpcUpdateListener
import com.stripe.jvmcore.logging.terminal.log.Log
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class AidlRpcRawMessageHandlerImplTest {
    private val events = mutableListOf<String>()
    /**
     * Cause given to onComplete; it stays null when no unexpected error occurred.
     */
    private var completedCause: Throwable? = null
    /**
     * Tests replace this to return other responses or to throw.
     */
    private var answer: (RpcRequest) -> RpcResponse = { RpcResponse(responsePayload = "ok".encodeUtf8()) }
    /**
     * Keyed as "package/service", so a set and a clear for the same pair reach the same entry.
     */
    private val callbackHandlers = mutableMapOf<String, AidlRpcCallbackHandler>()

    private val requestObserver = object : RequestObserver {
        override fun onPreProcessingFailure(reason: String) { events += "failure:$reason" }
        override fun onStart(request: RpcRequest) { events += "start:${request.id}" }
        override fun onComplete(request: RpcRequest, response: RpcResponse, cause: Throwable?) {
            events += "complete:${response.request_id}"
            completedCause = cause
        }
    }
    private val requestHandler = object : AidlRpcRequestHandler {
        override fun handleRequest(callingPackageName: String?, request: RpcRequest) = answer(request)
        override fun setCallbackHandler(callingPackageName: String?, service: String, callbackHandler: AidlRpcCallbackHandler) {
            callbackHandlers["$callingPackageName/$service"] = callbackHandler
        }
        override fun clearCallbackHandler(callingPackageName: String?, service: String) {
            callbackHandlers.remove("$callingPackageName/$service")
        }
    }
    private val callbackFactory = object : AidlRpcCallbackHandlerFactory {
        override fun create(service: String, onUpdate: (ByteArray) -> Unit) = object : AidlRpcCallbackHandler {
            override fun handleCallback(request: RpcRequest): RpcResponse {
                onUpdate(request.encode())
                return RpcResponse()
            }
        }
    }
    private val handlerObserver = object : RequestHandlerObserver {
        // Both hooks return the same observer, so callback calls log into the same events list as
        // ordinary requests.
        override fun onReceived(callingPackageName: String?) = requestObserver
        override fun onCallbackStart(callingPackageName: String?) = requestObserver
    }
    private val handler = AidlRpcRawMessageHandlerImpl(
        requestHandler, callbackFactory, handlerObserver, Log.getLogger(javaClass)
    )

    private fun send(request: ByteArray, fail: Boolean = false): RpcResponse {
        var sent: ByteArray? = null
        // The listener is answered within makeRequest, since sent is read right after it and would
        // otherwise be null.
        handler.makeRequest("pkg", request, object : AidlRpcListener {
            override fun onComplete(response: ByteArray) {
                sent = response
                // Throwing once the bytes are stored drives the handler's path for a listener that
                // fails in onComplete.
                if (fail) throw RemoteException("client gone")
            }
            override fun asBinder(): IBinder? = null
        })
        return RpcResponse.ADAPTER.decode(sent!!)
    }

    @Test
    fun answersWithTheRequestIdAndTellsTheObserver() {
        val response = send(RpcRequest(id = 7).encode())
        // The handler copies the request id into request_id and keeps the payload the handler
        // returned.
        assertEquals(RpcResponse(request_id = 7, responsePayload = "ok".encodeUtf8()), response)
        // The start event comes before the complete event, and each is tagged with id 7.
        assertEquals(listOf("start:7", "complete:7"), events)
        assertNull(completedCause)
    }

    @Test
    fun unsetRequestIdIsGeneratedAndCarriedIntoTheResponse() {
        var seen = 0L
        // Records the id the handler sees and returns an empty response, so any request_id in the
        // reply was filled in by the handler.
        answer = { seen = it.id; RpcResponse() }
        val response = send(RpcRequest().encode())
        // An id of 0, the proto default, is replaced by a generated nonzero one.
        assertNotEquals(0L, seen)
        assertEquals(seen, response.request_id)
    }

    @Test
    fun undecodableRequestIsAnsweredAsInvalid() {
        // This single byte cannot be decoded as an RpcRequest, so onStart is never reached.
        val response = send(byteArrayOf(0x0A))
        // The transport code stays RPC_OK; the fault is reported at application level as
        // INVALID_REQUEST.
        assertEquals(RpcEC.RPC_OK, response.ec)
        assertEquals(ApplicationEC.INVALID_REQUEST, response.application_ec)
        // Only the pre-processing failure is recorded, with the reason "deserialization".
        assertEquals(listOf("failure:deserialization"), events)
    }

    @Test
    fun handlerErrorsBecomeServerErrorsAndOnlyUnexpectedOnesAreFailures() {
        // An AidlRequestException becomes SERVER_ERROR carrying its message, yet onComplete
        // receives no cause.
        answer = { throw AidlRequestException("no such method") }
        val expected = send(RpcRequest(id = 3).encode())
        assertEquals(ApplicationEC.SERVER_ERROR, expected.application_ec)
        assertEquals(3L, expected.request_id)
        assertTrue(expected.application_msg.contains("no such method"))
        assertNull(completedCause)

        // Any other exception also becomes SERVER_ERROR, but that same instance is passed to
        // onComplete as the cause.
        val boom = IllegalStateException("boom")
        answer = { throw boom }
        // With fail set the listener throws as well, and the observer's last event is still
        // complete:4.
        val unexpected = send(RpcRequest(id = 4).encode(), fail = true)
        assertEquals(ApplicationEC.SERVER_ERROR, unexpected.application_ec)
        assertTrue(unexpected.application_msg.contains("boom"))
        assertSame(boom, completedCause)
        assertEquals("complete:4", events.last())
    }

    @Test
    fun updateListenerReceivesCallbacksUntilCleared() {
        val updates = mutableListOf<ByteArray>()
        // Registering an update listener makes a callback handler through the factory and hands it
        // to the request handler under pkg/COTS_SERVICE.
        handler.setUpdateListener("pkg", "COTS_SERVICE", object : AidlRpcUpdateListener {
            override fun onUpdate(update: ByteArray) { updates += update }
            override fun asBinder(): IBinder? = null
        })
        // A callback passes through the observer like a request, so the response carries id 9 and
        // the events show start and complete.
        val response = callbackHandlers.getValue("pkg/COTS_SERVICE").handleCallback(RpcRequest(id = 9))
        assertEquals(9L, response.request_id)
        // The listener receives the encoded request, which decodes back to the same message.
        assertEquals(RpcRequest(id = 9), RpcRequest.ADAPTER.decode(updates.single()))
        assertEquals(listOf("start:9", "complete:9"), events)

        // Clearing removes the handler stored for that package and service.
        handler.clearUpdateListener("pkg", "COTS_SERVICE")
        assertTrue(callbackHandlers.isEmpty())
    }
}
