/*
 * Maps a paged list of payment links from JSON through Gson. The top-level object carries the list
 * in paymentLinkInfoList plus has_more and url, and each PaymentLinkInfo nests small holder
 * classes for completion, tax, metadata and collection settings. It does not extend
 * CommonResponse, so only the four top-level keys declared here are read. All the classes hold
 * public fields and have no methods, and missing keys leave numbers at 0, booleans false and
 * references null.
 */
package nudge.payment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetPaymentLinksResponse implements Serializable {

    @Expose
    @SerializedName("object")
    public String object;
    /**
     * Filled from the "data" key. It is null when that key is missing, and an empty list for an
     * empty array.
     */
    @Expose
    @SerializedName("data")
    public List<PaymentLinkInfo> paymentLinkInfoList;
    /**
     * No total count is kept, so has_more is the only sign that this page is partial.
     */
    @Expose
    @SerializedName("has_more")
    public boolean has_more;
    @Expose
    @SerializedName("url")
    public String url;


    public static class PaymentLinkInfo implements Serializable {
        @Expose
        @SerializedName("id")
        public String id;

        @Expose
        @SerializedName("object")
        public String object;

        @Expose
        @SerializedName("active")
        public boolean active;

        @Expose
        @SerializedName("after_completion")
        public After_completion after_completion;

        @Expose
        @SerializedName("allow_promotion_codes")
        public boolean allow_promotion_codes;

        /**
         * An int that reads as 0 when the key is absent or null, so 0 cannot be told apart from no
         * fee; a fractional value makes parsing throw.
         */
        @Expose
        @SerializedName("application_fee_amount")
        public int application_fee_amount;

        @Expose
        @SerializedName("automatic_tax")
        public Automatic_tax automatic_tax;

        @Expose
        @SerializedName("billing_address_collection")
        public String billing_address_collection;

        @Expose
        @SerializedName("currency")
        public String currency;

        @Expose
        @SerializedName("custom_text")
        public Custom_text custom_text;

        @Expose
        @SerializedName("customer_creation")
        public String customer_creation;

        @Expose
        @SerializedName("livemode")
        public boolean livemode;

        @Expose
        @SerializedName("metadata")
        public Metadata metadata;

        @Expose
        @SerializedName("payment_intent_data")
        public Payment_intent_data payment_intent_data;

        @Expose
        @SerializedName("payment_method_collection")
        public String payment_method_collection;

        @Expose
        @SerializedName("phone_number_collection")
        public Phone_number_collection phone_number_collection;

        /**
         * Each option is read as text, so an object element in this array makes parsing throw.
         */
        @Expose
        @SerializedName("shipping_options")
        public List<String> shipping_options;

        @Expose
        @SerializedName("submit_type")
        public String submit_type;

        @Expose
        @SerializedName("tax_id_collection")
        public Tax_id_collection tax_id_collection;

        @Expose
        @SerializedName("url")
        public String url;
    }

    public static class After_completion implements Serializable {

        @Expose
        @SerializedName("hosted_confirmation")
        public Hosted_confirmation hosted_confirmation;

        @Expose
        @SerializedName("type")
        public String type;
    }

    /**
     * Declares no fields, so any hosted confirmation settings are discarded and only their
     * presence is recorded.
     */
    public static class Hosted_confirmation implements Serializable {

    }

    public static class Automatic_tax implements Serializable {

        @Expose
        @SerializedName("enabled")
        public boolean enabled;
    }

    public static class Custom_text implements Serializable {

    }

    /**
     * All five values are Strings, including amount and created, so a number arrives as text (1000
     * becomes "1000") and must be parsed before arithmetic. This is a separate type from the
     * Metadata in GetInvoicesResponse.
     */
    public static class Metadata implements Serializable {
        @Expose
        @SerializedName("amount")
        public String amount;

        @Expose
        @SerializedName("created")
        public String created;

        @Expose
        @SerializedName("currency")
        public String currency;

        @Expose
        @SerializedName("description")
        public String description;

        @Expose
        @SerializedName("mixed")
        public String mixed;

    }

    /**
     * Keeps only capture_method from the payment intent settings.
     */
    public static class Payment_intent_data implements Serializable {

        @Expose
        @SerializedName("capture_method")
        public String capture_method;
    }

    public static class Phone_number_collection implements Serializable {

        @Expose
        @SerializedName("enabled")
        public boolean enabled;
    }

    public static class Tax_id_collection implements Serializable {

        @Expose
        @SerializedName("enabled")
        public boolean enabled;
    }
}
