/*
 * Takes requests still encoded as bytes and answers through the AidlRpcListener rather than a
 * return value; update listeners are set and cleared per package and service.
 */
package com.stripe.core.aidlrpcserver

import com.stripe.core.aidlrpc.AidlRpcListener
import com.stripe.core.aidlrpc.AidlRpcUpdateListener

/** Serves raw AIDL requests and update-listener registrations. */
interface AidlRpcRawMessageHandler {
    fun makeRequest(callingPackageName: String?, request: ByteArray, listener: AidlRpcListener)

    fun setUpdateListener(callingPackageName: String?, service: String, updateListener: AidlRpcUpdateListener)

    fun clearUpdateListener(callingPackageName: String?, service: String)
}
