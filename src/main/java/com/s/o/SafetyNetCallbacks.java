/*
 * Callback contract for replies from the remote service, with one method per reply kind. Every
 * method takes a Status first except onTokenResult, which receives only a string.
 * SafetyNetCallbacksBase maps incoming transaction codes onto these methods.
 */
package com.s.o;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface SafetyNetCallbacks extends IInterface
{
    void onVerified(Status status, boolean flag) throws RemoteException;

    void onAppsReport(Status status, String s, int i) throws RemoteException;

    void onTokenResult(String s) throws RemoteException;

    void onUrlCheck(Status status, boolean flag) throws RemoteException;

    void onStatus(Status status) throws RemoteException;

    void onAppsData(Status status, com.service.api.BillingBatch handshake) throws RemoteException;

    void onWebResult(Status status, com.service.api.DataBundle webents) throws RemoteException;

    void onAttestData(Status status, com.service.api.Account capture) throws RemoteException;

    /**
     * Reached through transaction code 1, and the only callback CallbackAdapter implements.
     */
    void onAttestResult(Status status, com.service.api.Note attestationResult) throws RemoteException;

    void onAttestResultWithDetails(Status status, com.service.api.NumberFlag attestationResultWithDetails)
        throws RemoteException;
}
