/*
 * Each public method builds one typed request and passes it to call, along with the adapter for
 * the matching response type. call wraps the request in an RpcRequest named by the service
 * constant and the method enum, then hands the bytes to a handler built once in init. It waits for
 * nothing: the answer must be captured by the listener before makeRequest returns, or the call
 * fails. Errors from the service, at the transport or application level, surface as
 * TerminalException. Successful answers are decoded into the typed response.
 */
package com.stripe.stripeterminal.internal.common

import android.content.Context
import android.os.IBinder
import com.s.u.BuildFactory
import com.s.u.ConnectFactory
import com.s.u.DashboardFactory
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.stripe.core.aidlrpc.AidlRpcListener
import com.stripe.core.aidlrpcserver.AidlRpcRawMessageHandler
import com.stripe.core.aidlrpcserver.AidlRpcRawMessageHandlerImpl
import com.stripe.core.aidlrpcserver.LoggingRequestHandlerObserver
import com.stripe.core.aidlrpcserver.UpdateForwardingCallbackHandlerFactory
import com.stripe.cots.aidlservice.CotsActivateReaderRequest
import com.stripe.cots.aidlservice.CotsActivateReaderResponse
import com.stripe.cots.aidlservice.CotsCancelCollectPaymentMethodRequest
import com.stripe.cots.aidlservice.CotsCancelCollectPaymentMethodResponse
import com.stripe.cots.aidlservice.CotsCollectPaymentMethodRequest
import com.stripe.cots.aidlservice.CotsCollectPaymentMethodResponse
import com.stripe.cots.aidlservice.CotsDisconnectReaderRequest
import com.stripe.cots.aidlservice.CotsDisconnectReaderResponse
import com.stripe.cots.aidlservice.CotsDiscoverReaderRequest
import com.stripe.cots.aidlservice.CotsDiscoverReaderResponse
import com.stripe.cots.aidlservice.CotsServiceImpl
import com.stripe.cots.common.CotsServiceRequestName
import com.stripe.jvmcore.logging.terminal.log.Log
import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * The phone as the card reader (Tap to Pay). It talks to the contactless (cots) service as a client
 * of its AIDL service would: each call is an encoded RpcRequest handed to the service's raw message
 * handler, and the encoded RpcResponse comes back through an AidlRpcListener. The binder is the
 * host's; here an in-process call stands in for it. Calls block, so they are made off the main thread.
 */
class LocalMobileReader(context: Context) {
    /**
     * Sent with every request as the calling package.
     */
    private val packageName = context.packageName
    /**
     * Built once in init and shared by every call on this instance.
     */
    private val service: AidlRpcRawMessageHandler

    init {
        val host = CotsServiceImpl(context)
        // The host is handed as a lambda to the innermost factory call, and get() on the outermost
        // result gives the request handler.
        val requestHandler = DashboardFactory.create(ConnectFactory.create(BuildFactory.create { host })).get()
        val log = Log.getLogger(LocalMobileReader::class.java)
        // One logger serves both the request observer and the handler itself.
        service = AidlRpcRawMessageHandlerImpl(requestHandler, UpdateForwardingCallbackHandlerFactory(), LoggingRequestHandlerObserver(log), log)
    }

    /**
     * Sends an empty discover request; a service error throws instead of returning a response.
     */
    @Throws(TerminalException::class)
    fun discover(): CotsDiscoverReaderResponse =
        call(CotsServiceRequestName.DISCOVER, CotsDiscoverReaderRequest(), CotsDiscoverReaderResponse.ADAPTER)

    /**
     * A response can still carry an error string after a successful call; Terminal checks it and
     * turns a non-empty one into a failure.
     */
    @Throws(TerminalException::class)
    fun activate(readerId: String, connectionToken: String): CotsActivateReaderResponse = call(
        CotsServiceRequestName.ACTIVATE, CotsActivateReaderRequest(reader_id = readerId, connection_token = connectionToken),
        CotsActivateReaderResponse.ADAPTER
    )

    /** Waits until the payment screen completes or cancels the payment. */
    @Throws(TerminalException::class)
    fun collectPayment(amount: Long, currency: String): CotsCollectPaymentMethodResponse = call(
        CotsServiceRequestName.COLLECT_PAYMENT, CotsCollectPaymentMethodRequest(amount = amount, currency = currency),
        CotsCollectPaymentMethodResponse.ADAPTER
    )

    /**
     * Because collectPayment blocks its thread until the screen finishes, cancelling must come
     * from another thread; Terminal calls this from the main thread.
     */
    @Throws(TerminalException::class)
    fun cancelCollectPayment(): CotsCancelCollectPaymentMethodResponse = call(
        CotsServiceRequestName.CANCEL_COLLECT_PAYMENT, CotsCancelCollectPaymentMethodRequest(),
        CotsCancelCollectPaymentMethodResponse.ADAPTER
    )

    /**
     * Terminal runs this on its executor and ignores a failure.
     */
    @Throws(TerminalException::class)
    fun disconnect(): CotsDisconnectReaderResponse =
        call(CotsServiceRequestName.DISCONNECT, CotsDisconnectReaderRequest(), CotsDisconnectReaderResponse.ADAPTER)

    @Throws(TerminalException::class)
    private fun <RES> call(method: CotsServiceRequestName, request: Message<*, *>, adapter: ProtoAdapter<RES>): RES {
        // Stays null if onComplete has not run by the time makeRequest returns.
        var answer: ByteArray? = null
        // The method field is the enum constant's name, for example COLLECT_PAYMENT; the typed
        // request is encoded as the content bytes.
        val rpc = RpcRequest(service = SERVICE, method = method.name, content = request.encodeByteString())
        service.makeRequest(packageName, rpc.encode(), object : AidlRpcListener {
            override fun onComplete(response: ByteArray) {
                answer = response
            }

            // No binder backs this listener, which is only called within this process.
            override fun asBinder(): IBinder? = null
        })
        // A missing answer becomes a TerminalException, the same type as service errors.
        val response = RpcResponse.ADAPTER.decode(answer ?: throw TerminalException("The contactless service did not answer", null))
        // Either check alone fails the call: for example, ec RPC_OK with application_ec set still
        // throws, using the application message.
        if (response.ec != RpcEC.RPC_OK || response.application_ec != null) {
            throw TerminalException(response.application_msg, null)
        }
        // Decodes the payload with the adapter of the caller's response type.
        return adapter.decode(response.responsePayload)
    }

    private companion object {
        /**
         * The service name carried by every RpcRequest.
         */
        const val SERVICE = "COTS_SERVICE"
    }
}
