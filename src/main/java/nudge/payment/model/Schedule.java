package nudge.payment.model;

import com.google.gson.annotations.SerializedName;

/**
 * Absent keys leave delayDays at 0 and interval null.
 */
public class Schedule {

    @SerializedName("delay_days")
    private int delayDays;
    @SerializedName("interval")
    private String interval;

    public String getInterval() {
        return interval;
    }

    public int getDelayDays() {
        return delayDays;
    }
}
