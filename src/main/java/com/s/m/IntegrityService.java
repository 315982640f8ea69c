package com.s.m;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** The bound integrity service: one token request a call, answered through the callback. */
public interface IntegrityService extends IInterface {
    String DESCRIPTOR = "com.s.m.IntegrityService";
    int TRANSACTION_REQUEST = 1;

    void requestIntegrityToken(Bundle request, IntegrityServiceCallback callback) throws RemoteException;
}
