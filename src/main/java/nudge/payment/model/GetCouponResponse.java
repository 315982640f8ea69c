/*
 * Parses a JSON coupon listing with Gson: "data" becomes couponInfoList of CouponInfo, and each
 * field binds to its key by @SerializedName. CouponInfo and Metadata are static nested classes, so
 * neither needs an enclosing GetCouponResponse.
 */
package nudge.payment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetCouponResponse extends CommonResponse implements Serializable {
    @SerializedName("data")
    @Expose
    public List<CouponInfo> couponInfoList;

    /**
     * This class has no fields, so every metadata key is discarded.
     */
    public static class Metadata{
    }

    public static class CouponInfo implements Serializable {
        @SerializedName("created")
        @Expose
        public int created;

        @SerializedName("duration")
        @Expose
        public String duration;

        @SerializedName("id")
        @Expose
        public String id;

        @SerializedName("livemode")
        @Expose
        public boolean livemode;

        @SerializedName("metadata")
        @Expose
        public Metadata metadata;

        @SerializedName("name")
        @Expose
        public String name;

        @SerializedName("object")
        @Expose
        public String object;

        /**
         * This field is a float, so a fractional value such as 12.5 parses. A missing key reads as
         * 0.
         */
        @SerializedName("percent_off")
        @Expose
        public float percent_off;

        @SerializedName("times_redeemed")
        @Expose
        public int times_redeemed;

        @SerializedName("valid")
        @Expose
        public boolean valid;

    }
}
