/*
 * Stores the signed-in merchant's auth and publishable tokens, user id, enterprise flag, email,
 * country and currency in one private preferences file, read afresh on each get. onCreate
 * publishes the instance for static access, copies the stored auth token into PocketVendorClient
 * and starts the card-reader SDK. logout wipes the file and the client's token. The stored
 * currency drives amount formatting through isZeroDecimalCurrency.
 */
package nudge.payment;

import android.app.Application;
import android.content.SharedPreferences;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.stripe.stripeterminal.Terminal;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import nudge.payment.terminal.TerminalEventListener;
import nudge.payment.terminal.TokenProvider;

/**
 * The application: it keeps the signed-in merchant's tokens and account details in shared
 * preferences, hands out the Mixpanel instance and starts the card-reader SDK.
 */
public class NudgeApplication extends Application {

    /**
     * Name of the preferences file; the constants below are its keys.
     */
    private static final String PREFERENCES = "nudge_payment";
    private static final String AUTH_TOKEN = "auth_token";
    private static final String PUBLISHABLE_TOKEN = "publishable_token";
    private static final String USER_ID = "user_id";
    private static final String ENTERPRISE_USER = "enterprise_user";
    private static final String USER_EMAIL = "user_email";
    private static final String COUNTRY = "country";
    private static final String DEFAULT_CURRENCY = "default_currency";

    /** Currencies whose amounts have no minor unit, so the keypad shows whole numbers. */
    private static final Set<String> ZERO_DECIMAL_CURRENCIES = new HashSet<>(Arrays.asList(
            "bif", "clp", "djf", "gnf", "jpy", "kmf", "krw", "mga", "pyg", "rwf", "ugx", "vnd", "vuv",
            "xaf", "xof", "xpf"));

    /**
     * Set in onCreate, so getInstance returns null until the application's onCreate has run.
     */
    private static NudgeApplication instance;
    private MixpanelAPI mixpanel;

    public static NudgeApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Copies the stored token into the HTTP client so that requests after a restart carry it;
        // it is null when signed out.
        PocketVendorClient.setAccessToken(getAuthToken());
        Terminal.initTerminal(this, new TokenProvider(), new TerminalEventListener());
    }

    public MixpanelAPI getMixpanel() {
        // Created on first use and then reused.
        if (mixpanel == null) {
            mixpanel = MixpanelAPI.getInstance(this, getString(R.string.mixpanel_token));
        }
        return mixpanel;
    }

    private SharedPreferences preferences() {
        return getSharedPreferences(PREFERENCES, MODE_PRIVATE);
    }

    private void put(String key, String value) {
        // apply writes in the background, but a get right after it already sees the new value.
        preferences().edit().putString(key, value).apply();
    }

    public String getAuthToken() {
        return preferences().getString(AUTH_TOKEN, null);
    }

    public void setAuthToken(String authToken) {
        put(AUTH_TOKEN, authToken);
    }

    public String getPublishableToken() {
        return preferences().getString(PUBLISHABLE_TOKEN, null);
    }

    public void setPublishableToken(String publishableToken) {
        put(PUBLISHABLE_TOKEN, publishableToken);
    }

    /** The merchant's account id once the account is read, until then Mixpanel's own id for this device. */
    public String getUserId_2() {
        String userId = preferences().getString(USER_ID, null);
        return userId != null ? userId : getMixpanel().getDistinctId();
    }

    public boolean hasAccount() {
        // Reads the key directly, because getUserId_2 falls back to another id and so cannot tell
        // whether an account is stored.
        return preferences().getString(USER_ID, null) != null;
    }

    public void setUserId_2(String userId) {
        put(USER_ID, userId);
    }

    public boolean isEnterpriseUser() {
        return preferences().getBoolean(ENTERPRISE_USER, false);
    }

    public void setIsEnterpriseUser(boolean enterpriseUser) {
        preferences().edit().putBoolean(ENTERPRISE_USER, enterpriseUser).apply();
    }

    public String getUserEmail() {
        return preferences().getString(USER_EMAIL, null);
    }

    public void setUserEmail(String email) {
        put(USER_EMAIL, email);
    }

    public String getCountry() {
        return preferences().getString(COUNTRY, null);
    }

    public void setCountry(String country) {
        put(COUNTRY, country);
    }

    /** The lower-case ISO code of the merchant's currency, "usd" until the account says otherwise. */
    public String getDefaultCurrency() {
        return preferences().getString(DEFAULT_CURRENCY, "usd");
    }

    public void setDefaultCurrency(String currency) {
        // Stored in lower case so it matches ZERO_DECIMAL_CURRENCIES: "JPY" becomes "jpy" and
        // counts as zero-decimal. A null removes the key, so the getter returns "usd" again.
        put(DEFAULT_CURRENCY, currency == null ? null : currency.toLowerCase(Locale.ROOT));
    }

    public boolean isZeroDecimalCurrency() {
        // True only for the listed codes; any other code, unknown ones included, is treated as
        // having two decimals.
        return ZERO_DECIMAL_CURRENCIES.contains(getDefaultCurrency());
    }

    /** Forgets the signed-in merchant: tokens and account details. */
    public void logout() {
        // Clears every key, the currency included, so the currency falls back to "usd".
        preferences().edit().clear().apply();
        // Also drops the token the client holds in memory.
        PocketVendorClient.setAccessToken(null);
    }
}
