/*
 * Exercises AttestRequest, which sends a nonce and a key to an attestation binder and receives its
 * result through a callbacks binder. The Service binder reads the interface token, the callback
 * binder, the nonce bytes and the key string, then calls the callback with transaction 1, carrying
 * a success Status and a Note. Each nullable Parcelable is preceded by an int flag, 1 when it is
 * present and 0 when it is absent. The result helper registers a result callback and idles the
 * main looper so that a posted delivery runs before the result is read.
 */
package com.s.o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.service.api.Note;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AttestRequestTest {
    /** The attestation service: answers transaction 7 by calling back onAttestResult with a note of the nonce and key. */
    private static final class Service extends Binder {
        /**
         * Last transaction code received; the attest call is expected to use 7.
         */
        int code;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
            this.code = code;
            // Throws if the caller wrote any other descriptor, so this also checks the interface
            // token AttestRequest writes.
            data.enforceInterface("com.google.android.gms.safetynet.internal.ISafetyNetService");
            android.os.IBinder callback = data.readStrongBinder();
            // The note body is the nonce decoded with the platform charset, a slash, then the key:
            // "nonce" and "key" give "nonce/key".
            String body = new String(data.createByteArray()) + "/" + data.readString();
            Parcel out = Parcel.obtain();
            out.writeInterfaceToken("com.google.android.gms.safetynet.internal.ISafetyNetCallbacks");
            // Flag 1 marks the following Parcelable as present.
            out.writeInt(1);
            new Status(0).writeToParcel(out, 0);
            out.writeInt(1);
            new Note(body).writeToParcel(out, 0);
            // Rewind so the receiving side reads from the first byte.
            out.setDataPosition(0);
            // Transaction 1 is routed to onAttestResult; there is no reply parcel and flags are 0.
            callback.transact(1, out, null, 0);
            reply.writeNoException();
            return true;
        }
    }

    private static com.google.android.gms.common.api.Result result(BaseApiCall call) {
        // A one-element array lets the lambda store the result it receives.
        com.google.android.gms.common.api.Result[] out = new com.google.android.gms.common.api.Result[1];
        call.setResultCallback(r -> out[0] = r);
        // Delivery may be posted to the main looper, so it is idled before reading.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return out[0];
    }

    @Test
    public void attestSendsNonceAndKeyAndTheCallbackSetsTheResult() {
        Service service = new Service();
        AttestRequest request = new AttestRequest(null, "nonce".getBytes(), "key");
        // run makes the binder call, and the in-process Service calls back within that same call.
        request.run(new AttestServiceClient(RuntimeEnvironment.getApplication(), service));
        assertEquals(7, service.code);
        AttestResult result = (AttestResult) result(request);
        assertEquals("nonce/key", result.getBody());
        assertEquals(0, result.getStatus().getStatusCode());
    }

    @Test
    public void dispatchRoutesKnownCodesAndRefusesOthers() throws Exception {
        AttestRequest request = new AttestRequest(null, new byte[0], "k");
        // The request's callback field dispatches by transaction code.
        SafetyNetCallbacksBase callbacks = (SafetyNetCallbacksBase) request.callback;
        Parcel data = Parcel.obtain();
        // Code 5 is not handled, so dispatch returns false.
        assertFalse(callbacks.dispatchTransaction(5, data, null, 0));
        // a failed status without a note
        data.writeInt(1);
        new Status(8, "failed").writeToParcel(data, 0);
        // Flag 0 means no Note follows, so the result body comes out null.
        data.writeInt(0);
        // Rewind so dispatch reads the status from the start.
        data.setDataPosition(0);
        callbacks.dispatchTransaction(1, data, null, 0);
        AttestResult result = (AttestResult) result(request);
        assertNull(result.getBody());
        assertEquals(8, result.getStatus().getStatusCode());
        // code 2 goes to onTokenResult, which an attestation call does not take
        Parcel token = Parcel.obtain();
        token.writeString("t");
        token.setDataPosition(0);
        try {
            // Code 2 reaches onTokenResult, which throws UnsupportedOperationException for this
            // request; returning from the catch is how this test passes.
            callbacks.dispatchTransaction(2, token, null, 0);
        } catch (UnsupportedOperationException expected) {
            return;
        }
        throw new AssertionError("onTokenResult was not called");
    }

    @Test
    public void aFailedServiceCallGivesAFailedResult() {
        Binder broken = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
                // Every call fails with DeadObjectException.
                throw new android.os.DeadObjectException();
            }
        };
        AttestRequest request = new AttestRequest(null, new byte[]{1}, "k");
        request.run(new AttestServiceClient(RuntimeEnvironment.getApplication(), broken));
        // A failed call still produces a result, with status code 8.
        assertEquals(8, result(request).getStatus().getStatusCode());
        // The nonce stays in the request's data field after the failure.
        assertArrayEquals(new byte[]{1}, request.data);
    }
}
