package nudge.payment.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How often a recurring price bills: "month" or "year", every intervalCount of them.
 */
public class Recurring implements Serializable {

    @SerializedName("interval")
    private String interval;
    @SerializedName("interval_count")
    private int intervalCount;
    @SerializedName("usage_type")
    private String usageType;

    public String getInterval() {
        return interval;
    }
}
