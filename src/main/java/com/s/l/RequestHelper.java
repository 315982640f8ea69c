package com.s.l;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.s.m.CvmList;
import com.s.m.ServiceConnector;
import com.s.m.ServiceLogger;
import com.s.m.TokenRequester;

import java.nio.charset.StandardCharsets;

/** Requests integrity tokens from the bound integrity service of the Play Store, once the Play Store is found genuine. */
public final class RequestHelper implements TokenRequester {
    static final String BIND_ACTION = "com.google.android.play.core.integrity.BIND_INTEGRITY_SERVICE";
    static final String SERVICE_PACKAGE = "com.android.vending";
    final ServiceConnector service;
    private final ServiceLogger logger = new ServiceLogger("IntegrityService");
    private final Context context;
    private final String packageName;

    public RequestHelper(Context context) {
        this.context = context;
        packageName = context.getPackageName();
        Intent intent = new Intent(BIND_ACTION).setPackage(SERVICE_PACKAGE);
        service = new ServiceConnector(context, intent, logger, new Handler(Looper.getMainLooper()), 30_000);
    }

    @Override
    public Task<IntegrityTokenResponse> request(IntegrityTokenRequest request) {
        TaskCompletionSource<IntegrityTokenResponse> task = new TaskCompletionSource<>();
        // Only a genuine, signed Play Store is bound and handed the nonce; else the service is unusable.
        if (!CvmList.verifyVendingSignature(context)) {
            task.setException(new IntegrityException(-1, null));
            return task.getTask();
        }
        byte[] nonce = request.getNonce().getBytes(StandardCharsets.UTF_8);
        service.post(new TokenRequestTask(this, task, nonce, request.getCloudProjectNumber(), task, request), task);
        return task.getTask();
    }

    /** The request bundle: the asking app, the nonce and, when set, the cloud project number. */
    static Bundle buildRequestBundle(RequestHelper helper, byte[] nonce, Long cloudProjectNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("package.name", helper.packageName);
        bundle.putByteArray("nonce", nonce);
        if (cloudProjectNumber != null) {
            bundle.putLong("cloud.prj", cloudProjectNumber);
        }
        return bundle;
    }

    static ServiceLogger loggerOf(RequestHelper helper) {
        return helper.logger;
    }
}
