package com.stripe.core.aidlrpc

import android.os.IInterface
import android.os.RemoteException

/** The client's binder callback that receives the updates a service pushes. */
interface AidlRpcUpdateListener : IInterface {
    @Throws(RemoteException::class)
    fun onUpdate(update: ByteArray)
}
