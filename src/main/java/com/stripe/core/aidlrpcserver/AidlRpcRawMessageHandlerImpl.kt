/*
 * Connects raw AIDL RPC traffic to a request handler. makeRequest decodes the bytes into an
 * RpcRequest, gives it an id when it has none, and passes it to the handler. It then encodes the
 * RpcResponse back to the listener and reports each stage to a per-call observer. Failures become
 * responses with an application error code instead of being thrown. setUpdateListener wraps a
 * callback handler from the factory so that callbacks are observed and normalized the same way,
 * then registers it per calling package and service.
 */
package com.stripe.core.aidlrpcserver

import android.os.RemoteException
import com.stripe.core.aidlrpc.AidlRpcListener
import com.stripe.core.aidlrpc.AidlRpcUpdateListener
import com.stripe.jvmcore.logging.terminal.log.Log
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse

class AidlRpcRawMessageHandlerImpl(
    private val aidlRpcRequestHandler: AidlRpcRequestHandler,
    private val callbackFactory: AidlRpcCallbackHandlerFactory,
    private val observer: RequestHandlerObserver,
    private val logger: Log,
) : AidlRpcRawMessageHandler {

    override fun makeRequest(
        callingPackageName: String?,
        request: ByteArray,
        listener: AidlRpcListener
    ) {
        val requestObserver = observer.onReceived(callingPackageName)

        val requestBody = try {
            normalize(RpcRequest.ADAPTER.decode(request))
        } catch (t: Throwable) {
            // A payload that cannot be decoded ends the call here. onStart is never reported, and
            // the listener still receives an INVALID_REQUEST response with no request id.
            requestObserver.onPreProcessingFailure("deserialization")
            logger.e(t)
            listener.onComplete(
                RpcResponse(
                    ec = RpcEC.RPC_OK,
                    application_ec = ApplicationEC.INVALID_REQUEST,
                    application_msg = "Failed to parse request with error: ${t.message}"
                ).encode()
            )
            return
        }

        requestObserver.onStart(requestBody)

        // Whatever the handler returns has its request_id filled from the normalized request when
        // that id is 0.
        val responseResult = try {
            normalize(
                aidlRpcRequestHandler.handleRequest(
                    callingPackageName,
                    requestBody
                ),
                requestBody
            ).toResult()
        } catch (error: AidlRequestException) {
            // The response carries SERVER_ERROR, but toResult gets no cause, so the observer sees
            // this case as a Success.
            logger.e(error)
            RpcResponse(
                request_id = requestBody.id,
                ec = RpcEC.RPC_OK,
                application_ec = ApplicationEC.SERVER_ERROR,
                application_msg = "An unexpected error has occurred: ${error.message}"
            ).toResult()
        } catch (error: Throwable) {
            // Any other throwable also yields SERVER_ERROR, wrapped as a Failure so the observer
            // receives the throwable as the cause.
            logger.e(error)
            RpcResponse(
                request_id = requestBody.id,
                ec = RpcEC.RPC_OK,
                application_ec = ApplicationEC.SERVER_ERROR,
                application_msg = "An unknown error has occurred: ${error.message}"
            ).toResult(error)
        }

        // The observer is told before delivery, so a failing listener does not change what it
        // records.
        requestObserver.onComplete(requestBody, responseResult.response, (responseResult as? RpcProcessingResult.Failure)?.cause)

        // Delivery failures, such as a RemoteException when the remote listener is gone, are only
        // logged.
        try {
            listener.onComplete(responseResult.response.encode())
        } catch (error: RemoteException) {
            logger.e(error)
        } catch (error: Throwable) {
            logger.e(error)
        }
    }

    override fun setUpdateListener(
        callingPackageName: String?,
        service: String,
        updateListener: AidlRpcUpdateListener
    ) {
        try {
            val handler = callbackFactory.create(service) { update -> updateListener.onUpdate(update) }
            val callbackHandler = object : AidlRpcCallbackHandler {
                override fun handleCallback(request: RpcRequest): RpcResponse {
                    // A fresh observer is created for each callback. The wrapped handler gets the
                    // request as passed in, while the observer sees the normalized copy.
                    val callbackObserver = observer.onCallbackStart(callingPackageName)
                    val requestBody = normalize(request)

                    callbackObserver.onStart(requestBody)

                    val responseResult = try {
                        normalize(handler.handleCallback(request), requestBody).toResult()
                    } catch (error: RemoteException) {
                        logger.e(error)
                        RpcResponse(
                            request_id = request.id,
                            ec = RpcEC.RPC_ERROR,
                            application_msg = "Failed to make AIDL request with error: ${error.message}",
                        ).toResult()
                    } catch (error: Throwable) {
                        logger.e(error)
                        RpcResponse(
                            request_id = request.id,
                            ec = RpcEC.RPC_OK,
                            application_ec = ApplicationEC.SERVER_ERROR,
                            application_msg = "An unknown error has occurred: ${error.message}"
                        ).toResult(error)
                    }

                    callbackObserver.onComplete(requestBody, responseResult.response, (responseResult as? RpcProcessingResult.Failure)?.cause)

                    return responseResult.response
                }
            }
            // Any exception while creating or registering the handler is logged and swallowed, so
            // the remote caller gets no signal.
            aidlRpcRequestHandler.setCallbackHandler(callingPackageName, service, callbackHandler)
        } catch (error: Exception) {
            logger.e("failed to set update listener", error)
        }
    }

    override fun clearUpdateListener(callingPackageName: String?, service: String) {
        try {
            aidlRpcRequestHandler.clearCallbackHandler(callingPackageName, service)
        } catch (error: Exception) {
            logger.e("failed to clear update listener", error)
        }
    }

    /**
     * Normalizes the given [requestBody] to add a requestId if it is not already set.
     */
    private fun normalize(requestBody: RpcRequest): RpcRequest {
        // For example, a request with id 0 becomes a copy carrying a new id from
        // AidlRpcUtils.requestId(), while a nonzero id is kept.
        return if (requestBody.id == 0L) {
            requestBody.copy(id = AidlRpcUtils.requestId())
        } else {
            requestBody
        }
    }

    /**
     * Normalizes the [responseBody] to add a [request] id if it is not already set.
     */
    private fun normalize(responseBody: RpcResponse, request: RpcRequest): RpcResponse {
        // For example, if the request has id 42 and the response has request_id 0, the result is a
        // copy with request_id 42.
        return if (responseBody.request_id == 0L) {
            responseBody.copy(request_id = request.id)
        } else {
            responseBody
        }
    }

    /**
     * A null cause gives Success, and any throwable gives Failure.
     */
    private fun RpcResponse.toResult(failureCause: Throwable? = null): RpcProcessingResult {
        return when (failureCause) {
            null -> RpcProcessingResult.Success(this)
            else -> RpcProcessingResult.Failure(this, failureCause)
        }
    }

    /**
     * Simple sealed class that wraps a [RpcResponse] and represents the success or failure result of
     * processing a [RpcRequest]. The optional exception, [cause] is for logging/metrics purposes only.
     */
    private sealed class RpcProcessingResult {
        abstract val response: RpcResponse

        data class Success(override val response: RpcResponse) : RpcProcessingResult()

        data class Failure(override val response: RpcResponse, val cause: Throwable) :
            RpcProcessingResult()
    }
}
