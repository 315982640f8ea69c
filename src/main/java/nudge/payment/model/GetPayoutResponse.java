/*
 * Maps a payout list response with Gson. The top-level "data" array becomes payoutsData, alongside
 * whatever CommonResponse declares, and each PayoutsData nests a Destination and a Metadata. The
 * classes hold public fields, have no methods and are filled by reflection.
 */
package nudge.payment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetPayoutResponse extends CommonResponse implements Serializable {

    @Expose
    @SerializedName("data")
    public List<PayoutsData> payoutsData;

    public static class PayoutsData implements Serializable {

        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("object")
        public String object;
        /**
         * An int, so a value above 2147483647 or with a fraction makes parsing throw, and the same
         * holds for arrival_date and created.
         */
        @Expose
        @SerializedName("amount")
        public int amount;
        @Expose
        @SerializedName("arrival_date")
        public int arrival_date;
        @Expose
        @SerializedName("automatic")
        public boolean automatic;
        @Expose
        @SerializedName("balance_transaction")
        public String balance_transaction;
        @Expose
        @SerializedName("created")
        public int created;
        @Expose
        @SerializedName("currency")
        public String currency;
        @Expose
        @SerializedName("description")
        public String description;
        /**
         * Must be a JSON object; a bare id string under this key makes Gson throw, and a missing
         * key leaves null.
         */
        @Expose
        @SerializedName("destination")
        public Destination destination;
        @Expose
        @SerializedName("failure_balance_transaction")
        public String failure_balance_transaction;
        /**
         * failure_code and failure_message stay null when the keys are absent.
         */
        @Expose
        @SerializedName("failure_code")
        public String failure_code;
        @Expose
        @SerializedName("failure_message")
        public String failure_message;
        @Expose
        @SerializedName("livemode")
        public boolean livemode;
        @Expose
        @SerializedName("metadata")
        public Metadata metadata;
        @Expose
        @SerializedName("method")
        public String method;
        @Expose
        @SerializedName("source_type")
        public String source_type;
        @Expose
        @SerializedName("status")
        public String status;
        @Expose
        @SerializedName("type")
        public String type;
    }

    /**
     * Declares no fields, so any payout metadata is discarded and only its presence is kept as an
     * empty instance.
     */
    public static class Metadata implements Serializable {

    }

    public static class Destination implements Serializable{
        @Expose
        @SerializedName("id")
        public String id;

        @Expose
        @SerializedName("object")
        public String object;

        @Expose
        @SerializedName("currency")
        public String currency;

        /**
         * Reads as false when the key is absent, the same as an explicit false.
         */
        @Expose
        @SerializedName("deleted")
        public boolean deleted;

    }
}
