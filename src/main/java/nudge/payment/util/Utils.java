/*
 * Builds the header values for HTTP requests (bearer authorization, Stripe API version and user
 * agent), formats timestamps given in seconds as local date strings, and makes random idempotency
 * keys.
 */
package nudge.payment.util;

import android.text.format.DateFormat;
import android.util.Log;

import java.util.Calendar;
import java.util.UUID;

import nudge.payment.NudgeApplication;

public class Utils {

    public static String getAuthorizationHeader(){
        // Returns null while the application instance or token is absent, so callers must handle a
        // missing header.
        if (NudgeApplication.getInstance() == null) return null;

        String authToken = NudgeApplication.getInstance().getAuthToken();
        if (authToken != null) {
            // For example, the token "abc" gives "Bearer abc".
            return String.format("Bearer %s", authToken);
        }
        return null;
    }

    public static String getStripeHeader(){
        // The result holds the header name as well as the value, as one "name: value" string.
        String value = String.format("Stripe-Version: %s", "2020-08-27");
        Log.d("STRIPE_HEADER","::"+value);
        return value;
    }

    public static String getUserAgentHeader() {
        // If the http.agent property is unset, string concatenation appends the text "null".
        String value = "PaymentAndroid/8.5.1 " +
                System.getProperty("http.agent");
        Log.d("USER_AGENT_HEADER","::"+value);
        return value;
    }

    public static String getDateFromTimeStamp(long timeStamp){
        Calendar cal = Calendar.getInstance();
        // The input is in seconds; multiplying by 1000 gives the milliseconds that Calendar needs,
        // so 1600000000 becomes 1600000000000.
        cal.setTimeInMillis(timeStamp*1000);
        // Uses the default time zone, a 12-hour hour and an AM/PM marker.
        return DateFormat.format("MM/dd/yy hh:mm aa", cal).toString();
    }

    public static String getOnlyDateFromTimeStamp(long timeStamp){
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeStamp*1000);
        return DateFormat.format("MM/dd/yy", cal).toString();
    }

    public static String getUniqueIndempotencyKey(){
        // A random UUID, so that no two requests share a key.
        return UUID.randomUUID().toString();
    }
}
