/*
 * Decodes AIDL RPC calls into typed cots requests, runs them on a CotsService and returns each
 * encoded result inside an RpcResponse. handleMessage first turns the method name into a
 * CotsServiceRequestName. It dispatches a cancel straight away, and runs every other call under
 * requestLock with request metrics. dispatch performs the decode, invoke and encode steps. The
 * update-listener methods take updateLock but keep no listener.
 */
package com.stripe.cots.aidlservice

import com.common.metrics.RequestMetrics
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.stripe.core.aidlrpcserver.AidlRequestContext
import com.stripe.core.aidlrpcserver.AidlRequestException
import com.stripe.core.aidlrpcserver.AidlRpcMessageHandler
import com.stripe.cots.common.CotsServiceRequestName
import com.stripe.proto.net.rpc.base.RpcResponse
import java.io.IOException
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Parses incoming messages into their typed request objects and passes them to a CotsService. When a
 * method is handled the response is wrapped up in an RpcResponse and returned.
 *
 * */
open class CotsServiceMessageHandler(private val service: CotsService) : AidlRpcMessageHandler {
    /**
     * Serializes discover, activate, collect and disconnect calls, so only one of them reaches the
     * service at a time.
     */
    private val requestLock = ReentrantLock()
    /**
     * Being reentrant, this lets setUpdateListener call clearUpdateListener while already holding
     * it.
     */
    private val updateLock = ReentrantLock()

    override fun handleMessage(
        methodName: String,
        aidlRequestContext: AidlRequestContext?,
        content: ByteArray
    ): RpcResponse {
        // An unknown name such as "FOO" makes valueOf throw; it is recorded as failed and rethrown
        // before any lock is taken or onRequestStarted runs.
        val serviceCall = try {
            CotsServiceRequestName.valueOf(methodName)
        } catch (e: IllegalArgumentException) {
            RequestMetrics.onRequestFailed(e)
            throw AidlRequestException("Encountered unknown method $methodName")
        }

        // cancelling is dispatched without taking the request lock
        if (serviceCall == CotsServiceRequestName.CANCEL_COLLECT_PAYMENT) {
            // Staying outside requestLock lets a cancel run while collectPayment holds the lock,
            // instead of waiting for the payment it targets; no started or succeeded metrics are
            // recorded for it.
            return dispatch(content, CotsCancelCollectPaymentMethodRequest.ADAPTER, service::cancelCollectPayment)
        }

        requestLock.withLock {
            try {
                RequestMetrics.onRequestStarted(methodName)
                // The when covers every enum value, so its result is returned directly; success is
                // recorded only after dispatch returns without throwing.
                return when (serviceCall) {
                    CotsServiceRequestName.DISCOVER -> dispatch(
                        content,
                        CotsDiscoverReaderRequest.ADAPTER,
                        service::discover
                    )

                    CotsServiceRequestName.ACTIVATE -> dispatch(
                        content,
                        CotsActivateReaderRequest.ADAPTER,
                        service::activate
                    )

                    CotsServiceRequestName.COLLECT_PAYMENT -> dispatch(
                        content,
                        CotsCollectPaymentMethodRequest.ADAPTER,
                        service::collectPayment
                    )

                    CotsServiceRequestName.DISCONNECT -> dispatch(
                        content,
                        CotsDisconnectReaderRequest.ADAPTER,
                        service::disconnect
                    )

                    // Unreachable, because cancels return earlier; this branch keeps the when
                    // exhaustive.
                    CotsServiceRequestName.CANCEL_COLLECT_PAYMENT -> error("Cancellation must be handled outside of lock")
                }.also {
                    RequestMetrics.onRequestSucceeded()
                }
            } catch (e: IllegalArgumentException) {
                // Any IllegalArgumentException raised during dispatch gets this same
                // unknown-method message.
                RequestMetrics.onRequestFailed(e)
                throw AidlRequestException("Encountered unknown method $methodName")
            } catch (e: IOException) {
                // Comes from adapter.decode when content is not a valid encoding; other exception
                // types propagate without onRequestFailed.
                RequestMetrics.onRequestFailed(e)
                throw AidlRequestException("Failed to parse content with error", e)
            }
        }
    }

    // Decodes the request, invokes the handler and wraps the encoded response
    private fun <REQ : Message<REQ, *>, RES : Message<RES, *>> dispatch(
        content: ByteArray,
        adapter: ProtoAdapter<REQ>,
        handler: (REQ) -> RES
    ): RpcResponse = handler(adapter.decode(content)).run {
        // Only responsePayload is set, to the handler's encoded result message.
        RpcResponse(
            responsePayload = encodeByteString()
        )
    }

    override fun setUpdateListener(updateListener: AidlRpcMessageHandler.Listener) {
        // The listener argument is never stored.
        updateLock.withLock {
            clearUpdateListener()
            // the listener is ignored
        }
    }

    override fun clearUpdateListener() {
        // The lock is acquired and released with no state change.
        updateLock.withLock {
            // do nothing
        }
    }
}
