package nudge.payment;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.loopj.android.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import nudge.payment.apis.AppApis;

/**
 * The app's own backend outside the Stripe proxy: sign-in page, campaign and card-reader
 * connection-token URLs, and form posts carrying the merchant's access token.
 */
public class PocketVendorClient {

    private static final String TAG = "PocketVendorClient";
    /** The setting that points the app at another backend, such as a stand-in on this machine. */
    public static final String BACKEND_URL_PROPERTY = "nudge.backend.url";
    private static final String DEFAULT_BACKEND_URL = "https://api.sample-service.example/";
    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded");

    private static String accessToken;

    /** The backend's base URL, ending with a slash. */
    public static String backendUrl() {
        String url = System.getProperty(BACKEND_URL_PROPERTY, DEFAULT_BACKEND_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    public static String OAuthURL() {
        return backendUrl() + "v3/oauth/authorize";
    }

    public static String CampaignNewUserURL() {
        return backendUrl() + "v3/campaigns/new_user";
    }

    public static String TerminalConnectionTokenURL() {
        return backendUrl() + "v3/terminal/connection_tokens";
    }

    public static void setAccessToken(String token) {
        accessToken = token;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    /** Tells the backend that a new merchant signed in, with their email and country. */
    public static Call campaignPost(Activity ctx, String url, String email, String country) {
        RequestParams params = new RequestParams();
        if (email != null) params.put("email", email);
        if (country != null) params.put("country", country);
        return okPost(ctx, url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "Campaign post failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }

    /** Posts the params as a form with the access token as bearer; the callback runs off the main thread. */
    public static Call okPost(Context ctx, String url, RequestParams params, Callback callback) {
        ByteArrayOutputStream form = new ByteArrayOutputStream();
        try {
            params.getEntity(null).writeTo(form);
        } catch (IOException e) {
            Log.d(TAG, "Params could not be written: " + e.getMessage());
        }
        Request.Builder request = new Request.Builder().url(url)
                .post(RequestBody.create(form.toByteArray(), FORM));
        if (accessToken != null) {
            request.header("Authorization", "Bearer " + accessToken);
        }
        Call call = AppApis.logging().newCall(request.build());
        call.enqueue(callback);
        return call;
    }
}
