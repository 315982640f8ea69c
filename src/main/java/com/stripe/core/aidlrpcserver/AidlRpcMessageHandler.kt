/*
 * Each handler turns raw content for a named method into an RpcResponse or throws
 * AidlRequestException; updates go to the Listener set until cleared.
 */
package com.stripe.core.aidlrpcserver

import com.stripe.proto.net.rpc.base.RpcResponse

/** Serves the methods of one service. */
interface AidlRpcMessageHandler {
    @Throws(AidlRequestException::class)
    fun handleMessage(methodName: String, aidlRequestContext: AidlRequestContext?, content: ByteArray): RpcResponse

    fun setUpdateListener(updateListener: Listener)

    fun clearUpdateListener()

    interface Listener
}
