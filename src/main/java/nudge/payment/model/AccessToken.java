/*
 * Holds OAuth token values as public String fields, built by fromUrl from a URL's query parameters
 * and printed field by field by toString.
 */
package nudge.payment.model;

import android.net.Uri;

/**
 * user oauth resp
 *  Stripe Connect
 */
public class AccessToken {


    public String access_token;

    public String refresh_token;

    public String scope;

    public String livemode;

    public String token_type;

    public String stripe_user_id;

    public String stripe_publishable_key;

    /**
     * Reads six query keys with Uri.getQueryParameter, so each absent key gives null; token_type
     * is never read and stays null. Every value stays text: for example livemode=true yields the
     * String "true", not a boolean.
     */
    public static AccessToken fromUrl(String url) {
        Uri uri = Uri.parse(url);
        AccessToken accessToken = new AccessToken();
        accessToken.access_token = uri.getQueryParameter("access_token");
        accessToken.refresh_token = uri.getQueryParameter("refresh_token");
        accessToken.stripe_publishable_key = uri.getQueryParameter("stripe_publishable_key");
        accessToken.stripe_user_id = uri.getQueryParameter("stripe_user_id");
        accessToken.scope = uri.getQueryParameter("scope");
        accessToken.livemode = uri.getQueryParameter("livemode");

        return accessToken;
    }


    @Override
    public String toString() {

        // Null fields print as "null", so a token built by fromUrl always shows token_type=null.
        StringBuilder sb = new StringBuilder();
        sb.append(" AccessToken:");
        sb.append(" access_token=");
        sb.append(access_token);
        sb.append(", scope=");
        sb.append(scope);
        sb.append(", livemode=");
        sb.append(livemode);
        sb.append(", token_type=");
        sb.append(token_type);
        sb.append(", refresh_token=");
        sb.append(refresh_token);
        sb.append(", stripe_user_id=");
        sb.append(stripe_user_id);
        sb.append(", stripe_publishable_key=");
        sb.append(stripe_publishable_key);

        return sb.toString();
    }

}
