/*
 * Runs one integrity token request against a remote service. execute builds a request bundle from
 * the stored bytes and project number, then sends it with a callback tied to task. If that call
 * throws RemoteException, execute logs it and fails task with an IntegrityException of code -100.
 * failTask, when its step is even, wraps a ServiceConnectionException in an IntegrityException of
 * code -9 before passing it to the base class.
 */
package com.s.l;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.s.m.IntegrityService;
import com.s.m.TaskRunnable;
import com.s.m.ServiceConnectionException;

final class TokenRequestTask extends TaskRunnable {
    // Counters used only by the parity checks below.
    private static int sequence = 0;
    private static int counter = 1;
    private RequestHelper client;
    private byte[] requestBytes;
    private Long projectNumber;
    /**
     * The callback completes this task on success, and a RemoteException fails it directly; it is
     * a separate object from the source given to the base class.
     */
    private TaskCompletionSource task;
    /**
     * Used only to name the request in the error log.
     */
    private IntegrityTokenRequest request;

    TokenRequestTask(
            RequestHelper client,
            TaskCompletionSource source,
            byte[] requestBytes,
            Long projectNumber,
            TaskCompletionSource task,
            IntegrityTokenRequest request) {
        super(source);
        this.client = client;
        this.requestBytes = requestBytes;
        this.projectNumber = projectNumber;
        this.task = task;
        this.request = request;
    }

    @Override
    public final void failTask(Exception exception) {
        int step = counter + 23;
        sequence = step % 128;
        if (step % 2 == 0) {
            // A connection failure is wrapped with code -9; any other exception goes to the base
            // class unchanged.
            if (exception instanceof ServiceConnectionException) {
                super.failTask(new IntegrityException(-9, exception));
                sequence = (counter + 119) % 128;
                return;
            }
            super.failTask(exception);
            int check = sequence + 89;
            counter = check % 128;
            if (check % 2 != 0) {
                return;
            }
            throw null;
        }
        throw null;
    }

    @Override
    public final void execute() {
        try {
            ((IntegrityService) client.service.getRemoteService())
                    .requestIntegrityToken(
                            RequestHelper.buildRequestBundle(client, requestBytes, projectNumber),
                            new IntegrityTokenCallback(client, task));
        } catch (RemoteException e) {
            RequestHelper.loggerOf(client).error(e, "requestIntegrityToken(%s)", new Object[]{request});
            // trySetException leaves a task that is already complete as it is, rather than
            // throwing.
            task.trySetException(new IntegrityException(-100, e));
            return;
        }
        int step = counter + 87;
        sequence = step % 128;
        if (step % 2 != 0) {
            int trap = 81 / 0;
        }
    }
}
