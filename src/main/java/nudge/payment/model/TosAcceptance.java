/*
 * Holds the terms-acceptance ip and date as raw Objects, so Gson leaves each as a String, Double,
 * map or null to match its JSON shape.
 */
package nudge.payment.model;

import com.google.gson.annotations.SerializedName;

public class TosAcceptance {

    @SerializedName("ip")
    private Object ip;
    @SerializedName("date")
    private Object date;

    public Object getDate() {
        return date;
    }

    public Object getIp() {
        return ip;
    }
}
