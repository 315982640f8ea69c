/*
 * Supplies Stripe Terminal with connection tokens by posting a request with no form fields to the
 * backend's terminal token endpoint and passing the returned secret to the SDK callback. A network
 * error or an unparsable body is reported to the same callback as a ConnectionTokenException
 * wrapping the cause. Each fetch is an independent request with no state kept between calls.
 */
package nudge.payment.terminal;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.loopj.android.http.RequestParams;
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback;
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider;
import com.stripe.stripeterminal.external.models.ConnectionTokenException;

import java.io.IOException;

import nudge.payment.PocketVendorClient;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenProvider extends AppCompatActivity implements ConnectionTokenProvider {

    private static final String TAG = "StripeTokenProvider";

    @Override
    public void fetchConnectionToken(ConnectionTokenCallback callback) {
        RequestParams params = new RequestParams();
        PocketVendorClient.okPost(this, PocketVendorClient.TerminalConnectionTokenURL(), params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, String.format("❌ TokenProvider Error: %s", e.getLocalizedMessage()));
                callback.onFailure(new ConnectionTokenException("❌ Failed to fetch connection token", e));
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                try {
                    // Any status code reaches this parse; an error body without a "secret" key
                    // makes getString throw JSONException, which takes the failure path below.
                    String body = response.body().string();
                    JSONObject jsonObject = new JSONObject(body);
                    // For a body of {"secret":"abc"} the token handed to onSuccess is "abc".
                    String token = jsonObject.getString("secret");
                    callback.onSuccess(token);

                } catch (JSONException e) {
                    // Only JSONException is caught here; an IOException from reading the body
                    // leaves onResponse without any SDK callback being called.
                    callback.onFailure(new ConnectionTokenException("❌ Failed to fetch connection token",e));
                }
            }
        });
    }
}
