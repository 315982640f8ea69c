// Stand-in for the Play Store's integrity service (a remote service, not available here). It is bound
// in-process and answers each token request with a token made from the request: base64url of the
// SHA-256 of the asking package, the nonce and the cloud project number. A request without a nonce
// gets error code -1.
package stubs.integrity;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Base64;

import com.s.m.IntegrityService;
import com.s.m.IntegrityServiceCallback;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class IntegrityServiceStandIn extends Binder implements IntegrityService {
    public IntegrityServiceStandIn() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void requestIntegrityToken(Bundle request, IntegrityServiceCallback callback) throws RemoteException {
        Bundle answer = new Bundle();
        byte[] nonce = request.getByteArray("nonce");
        if (nonce == null || nonce.length == 0) {
            answer.putInt("error", -1);
        } else {
            answer.putString("token", tokenFor(request.getString("package.name"), nonce, request.getLong("cloud.prj")));
        }
        callback.onResult(answer);
    }

    public static String tokenFor(String packageName, byte[] nonce, long cloudProject) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(String.valueOf(packageName).getBytes(StandardCharsets.UTF_8));
            digest.update(nonce);
            digest.update(Long.toString(cloudProject).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest.digest(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
