/*
 * Exercises integrity token requests made through RequestHelper under Robolectric. The shadow
 * application maps the bind intent, BIND_ACTION aimed at SERVICE_PACKAGE, to a given binder, so a
 * bind made by the helper connects to it in-process. The main looper is then idled so queued posts
 * and connection callbacks run before the returned Task is read. The request helper posts a
 * TokenRequestTask straight onto helper.service, because the public request path ends at once with
 * -1 and binds nothing, as the first test shows. Failures are read as IntegrityException status
 * codes: -1 for a service error answer, -100 for a dead binder and -9 when binding fails.
 */
package com.s.l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.DeadObjectException;
import android.os.Looper;
import android.os.Parcel;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import stubs.integrity.IntegrityServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class IntegrityTokenRequestTest {
    /**
     * Robolectric's application; its shadow holds the intent-to-binder mapping and records the
     * connections that were bound and unbound.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow hands out the registered binder for a bind with an intent matching this one.
     */
    private final Intent intent = new Intent(RequestHelper.BIND_ACTION).setPackage(RequestHelper.SERVICE_PACKAGE);

    /** Begins behind the Play Store check, which refuses here: posts to the service connection as request does once it has passed. */
    private Task<IntegrityTokenResponse> request(android.os.IBinder service, String nonce) {
        // Registering the binder first means the bind started by the post connects to it under
        // this component name.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(RequestHelper.SERVICE_PACKAGE, "Integrity"), service);
        RequestHelper helper = new RequestHelper(app);
        IntegrityTokenRequest request = IntegrityTokenRequest.newBuilder().setNonce(nonce).setCloudProjectNumber(42).build();
        TaskCompletionSource<IntegrityTokenResponse> task = new TaskCompletionSource<>();
        // The same completion source goes both into TokenRequestTask and as post's second
        // argument; the nonce is passed as UTF-8 bytes and 42L matches the request's cloud project
        // number.
        helper.service.post(new TokenRequestTask(helper, task, nonce.getBytes(StandardCharsets.UTF_8), 42L, task, request), task);
        // Idling runs the connection callback and the request it carries, so the tests can read
        // the Task's outcome straight away.
        shadowOf(Looper.getMainLooper()).idle();
        return task.getTask();
    }

    @Test
    public void withoutAGenuinePlayStoreNothingIsBoundAndTheRequestFails() {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(RequestHelper.SERVICE_PACKAGE, "Integrity"), new IntegrityServiceStandIn());
        // The public request path is used here, and it fails before any bind takes place.
        Task<IntegrityTokenResponse> task = new RequestHelper(app).request(IntegrityTokenRequest.newBuilder().setNonce("nonce-1").build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, ((IntegrityException) task.getException()).getStatusCode());
        // An empty list shows that bindService was never reached.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void tokenComesFromTheBoundServiceAndTheServiceIsUnboundAfterwards() {
        Task<IntegrityTokenResponse> task = request(new IntegrityServiceStandIn(), "nonce-1");
        assertTrue(task.isSuccessful());
        // The expected token comes from tokenFor over the package name, the nonce bytes and
        // project number 42, so a match shows all three reached the service.
        assertEquals(IntegrityServiceStandIn.tokenFor(app.getPackageName(), "nonce-1".getBytes(StandardCharsets.UTF_8), 42), task.getResult().getToken());
        // One unbound connection after success shows the helper releases the service once the
        // token has arrived.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void errorsMapToTheirCodes() {
        // the service answers with an error code
        assertEquals(-1, ((IntegrityException) request(new IntegrityServiceStandIn(), "").getException()).getStatusCode());
        // a remote service whose binder is dead
        Binder dead = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
                // Every transaction fails with DeadObjectException, which the helper turns into
                // status -100.
                throw new DeadObjectException();
            }
        };
        assertEquals(-100, ((IntegrityException) request(dead, "n").getException()).getStatusCode());
        // the service can't be bound
        shadowOf(app).declareActionUnbindable(RequestHelper.BIND_ACTION);
        // With the action unbindable the bind fails, and the exception carries -9 both as its code
        // and in its message.
        IntegrityException unbound = (IntegrityException) request(new IntegrityServiceStandIn(), "n").getException();
        assertEquals(-9, unbound.getStatusCode());
        assertTrue(unbound.getMessage().contains("Integrity API error (-9)"));
    }

    @Test
    public void builderRules() {
        // A null nonce is refused by setNonce itself rather than later by build.
        assertThrows(NullPointerException.class, () -> IntegrityTokenRequest.newBuilder().setNonce(null));
        // A project number alone is not enough: build needs a nonce.
        assertThrows(IllegalStateException.class, () -> IntegrityTokenRequest.newBuilder().setCloudProjectNumber(1).build());
        // A response builder with nothing set cannot build.
        assertThrows(IllegalStateException.class, () -> new IntegrityTokenResponseBuilderImpl().build());
        // Status code 0 is refused by IntegrityException.
        assertThrows(IllegalArgumentException.class, () -> new IntegrityException(0, null));
        IntegrityTokenRequest a = IntegrityTokenRequest.newBuilder().setNonce("n").build();
        // Requests compare by value, so two builds with the same nonce are equal.
        assertEquals(a, IntegrityTokenRequest.newBuilder().setNonce("n").build());
        // An explicit project number of 0 makes the request differ from one that never set it, so
        // unset is not the same as 0.
        assertTrue(!a.equals(IntegrityTokenRequest.newBuilder().setNonce("n").setCloudProjectNumber(0).build()));
    }
}
