/*
 * Base for calling-side AIDL proxies: obtainData gives a Parcel headed by the interface token, and
 * transactRemote sends it synchronously, rethrowing any exception the remote side wrote into the
 * reply.
 */
package com.s.o;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The calling side of an AIDL interface: each call is one transaction, its error read from the reply. */
public class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    protected final void transactRemote(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            // Both parcels are recycled here, so a caller must not use data after the call.
            data.recycle();
            reply.recycle();
        }
    }
}
