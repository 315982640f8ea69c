package com.s.m;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** How the integrity service answers a token request: a bundle with "token", or with a non-zero "error" code. */
public interface IntegrityServiceCallback extends IInterface {
    String DESCRIPTOR = "com.s.m.IntegrityServiceCallback";
    int TRANSACTION_ON_RESULT = 1;

    void onResult(Bundle result) throws RemoteException;
}
