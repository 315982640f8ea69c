/*
 * Maps a tax-rate listing: the "data" array becomes taxRatesInfo, one TaxRatesInfo per element,
 * filled by Gson through the @SerializedName keys.
 */
package nudge.payment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetTaxRatesResponse extends CommonResponse implements Serializable {

    @Expose
    @SerializedName("data")
    public List<TaxRatesInfo> taxRatesInfo;

    public static class TaxRatesInfo implements Serializable{

        @Expose
        @SerializedName("active")
        public boolean active;

        @Expose
        @SerializedName("created")
        public int created;

        @Expose
        @SerializedName("description")
        public String description;

        @Expose
        @SerializedName("display_name")
        public String display_name;

        @Expose
        @SerializedName("id")
        public String id;

        @Expose
        @SerializedName("inclusive")
        public boolean inclusive;

        @Expose
        @SerializedName("livemode")
        public boolean livemode;

        @Expose
        @SerializedName("metadata")
        public Metadata metadata;

        @Expose
        @SerializedName("object")
        public String object;

        /**
         * A float keeps about seven significant digits, so a rate like 19.6 is held as the nearest
         * float, not exactly.
         */
        @Expose
        @SerializedName("percentage")
        public float percentage;

    }


    /**
     * Empty, so Gson keeps none of the metadata keys. TaxRatesInfo.metadata resolves to this
     * member class, not the package-level Metadata.
     */
    public static class Metadata implements Serializable {
    }
}
