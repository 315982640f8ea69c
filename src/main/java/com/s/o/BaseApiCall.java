package com.s.o;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/** One call to a Play services API: its result arrives through setResult, or fails with a status. */
abstract class BaseApiCall extends BasePendingResult<Result> {
    BaseApiCall(GoogleApiClient client) {
        super(client);
    }

    /** Sends the call to client; a remote failure becomes a failed result. */
    final void run(Api.AnyClient client) {
        try {
            doExecute(client);
        } catch (RemoteException e) {
            setResult(createFailedResult(new Status(CommonStatusCodes.INTERNAL_ERROR, e.getMessage())));
        }
    }

    protected abstract void doExecute(Api.AnyClient client) throws RemoteException;
}
