package com.s.l;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.s.m.IntegrityServiceCallback;

/** Completes a token request's task with the service's answer: the token, or the error code. */
final class IntegrityTokenCallback extends Binder implements IntegrityServiceCallback {
    private final RequestHelper client;
    private final TaskCompletionSource task;

    IntegrityTokenCallback(RequestHelper client, TaskCompletionSource task) {
        this.client = client;
        this.task = task;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void onResult(Bundle result) {
        int error = result.getInt("error", 0);
        if (error != 0) {
            task.trySetException(new IntegrityException(error, null));
            return;
        }
        try {
            task.trySetResult(new IntegrityTokenResponseBuilderImpl().setToken(result.getString("token")).build());
        } catch (IllegalStateException e) {
            RequestHelper.loggerOf(client).error(e, "onResult(%s)", new Object[]{result});
            task.trySetException(e);
        }
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != TRANSACTION_ON_RESULT) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        onResult(data.readBundle(getClass().getClassLoader()));
        return true;
    }
}
