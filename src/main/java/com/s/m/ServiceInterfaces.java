/*
 * Wraps the bound integrity service's binder in an IntegrityService. A service in the same process
 * is used directly; otherwise a Proxy writes each token request into a Parcel and sends it as a
 * one-way transaction.
 */
package com.s.m;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Turns the binder of the bound service into its IntegrityService interface. */
final class ServiceInterfaces {
    private ServiceInterfaces() {}

    static IntegrityService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(IntegrityService.DESCRIPTOR);
        // queryLocalInterface returns an object only when it lives in this process under the same
        // descriptor.
        return local instanceof IntegrityService ? (IntegrityService) local : new Proxy(binder);
    }

    /** A service in another process: each request is one one-way transaction. */
    private static final class Proxy implements IntegrityService {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void requestIntegrityToken(Bundle request, IntegrityServiceCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeBundle(request);
                data.writeStrongBinder(callback == null ? null : callback.asBinder());
                // FLAG_ONEWAY with a null reply returns without waiting, so the answer can only
                // arrive through the callback.
                remote.transact(TRANSACTION_REQUEST, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        }
    }
}
