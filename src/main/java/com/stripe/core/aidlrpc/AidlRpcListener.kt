package com.stripe.core.aidlrpc

import android.os.IInterface
import android.os.RemoteException

/** The client's binder callback that receives the encoded response of one request. */
interface AidlRpcListener : IInterface {
    @Throws(RemoteException::class)
    fun onComplete(response: ByteArray)
}
