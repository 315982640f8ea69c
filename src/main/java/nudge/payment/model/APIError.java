/*
 * Gson target for an error body: the nested "error" object fills type and message.
 */
package nudge.payment.model;

import com.google.gson.annotations.SerializedName;

public class APIError {

    @SerializedName("error")
    public ErrorDetails details;

    public static class ErrorDetails {

        public String type;

        public String message;

    }
}
