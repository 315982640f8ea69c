/*
 * Carries an access token and a publishable key, bound by Gson to the access_token and
 * stripe_publishable_key keys. Setters let callers replace either value after parsing.
 */
package nudge.payment.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SessionsResponse implements Serializable {

    /**
     * Null when the JSON lacks the key, and nothing here checks for that.
     */
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("stripe_publishable_key")
    private String stripePublishableKey;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getStripePublishableKey() {
        return stripePublishableKey;
    }

    public void setStripePublishableKey(String stripePublishableKey) {
        this.stripePublishableKey = stripePublishableKey;
    }
}
