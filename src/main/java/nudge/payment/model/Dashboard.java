/*
 * Getter-only Gson model: "timezone" maps to a String, while "display_name" is an untyped Object
 * holding a String, a Map or null.
 */
package nudge.payment.model;

import com.google.gson.annotations.SerializedName;

public class Dashboard {


    @SerializedName(value = "timezone")
    private String timezone;

    @SerializedName(value = "display_name")
    private Object displayName;

    public String getTimezone() {

        return timezone;
    }

    public Object getDisplayName() {

        return displayName;
    }
}
