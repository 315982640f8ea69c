/*
 * Maps a charge-and-receipt JSON reply onto public fields, with nested static classes for billing
 * details, outcome, card details, refunds and similar sub-objects. Every field carries @Expose as
 * well as @SerializedName, so the mapping also holds when Gson is built to skip fields lacking
 * @Expose. There are no methods, so callers read the fields directly.
 */
package nudge.payment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SendReceiptChargesResponse implements Serializable {

    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("object")
    public String object;
    @Expose
    @SerializedName("amount")
    public int amount;
    @Expose
    @SerializedName("amount_captured")
    public int amount_captured;
    @Expose
    @SerializedName("amount_refunded")
    public int amount_refunded;
    @Expose
    @SerializedName("application")
    public String application;
    @Expose
    @SerializedName("application_fee")
    public String application_fee;
    @Expose
    @SerializedName("application_fee_amount")
    public int application_fee_amount;
    @Expose
    @SerializedName("balance_transaction")
    public String balance_transaction;
    @Expose
    @SerializedName("billing_details")
    public Billing_details billing_details;
    @Expose
    @SerializedName("calculated_statement_descriptor")
    public String calculated_statement_descriptor;
    @Expose
    @SerializedName("captured")
    public boolean captured;
    @Expose
    @SerializedName("created")
    public int created;
    @Expose
    @SerializedName("currency")
    public String currency;
    @Expose
    @SerializedName("customer")
    public String customer;
    @Expose
    @SerializedName("description")
    public String description;
    @Expose
    @SerializedName("disputed")
    public boolean disputed;
    @Expose
    @SerializedName("fraud_details")
    public Fraud_details fraud_details;
    @Expose
    @SerializedName("invoice")
    public String invoice;
    @Expose
    @SerializedName("livemode")
    public boolean livemode;
    /**
     * Typed as the nested Metadata class because that inner name shadows the package-level one.
     * The nested class is empty, so the metadata keys are parsed and then dropped.
     */
    @Expose
    @SerializedName("metadata")
    public Metadata metadata;
    @Expose
    @SerializedName("outcome")
    public Outcome outcome;
    @Expose
    @SerializedName("paid")
    public boolean paid;
    @Expose
    @SerializedName("payment_intent")
    public String payment_intent;
    @Expose
    @SerializedName("payment_method")
    public String payment_method;
    @Expose
    @SerializedName("payment_method_details")
    public Payment_method_details payment_method_details;
    @Expose
    @SerializedName("receipt_email")
    public String receipt_email;
    @Expose
    @SerializedName("receipt_number")
    public String receipt_number;
    @Expose
    @SerializedName("receipt_url")
    public String receipt_url;
    @Expose
    @SerializedName("refunded")
    public boolean refunded;
    /**
     * Holds one list page: entries in data are read as strings, while has_more, total_count and
     * url describe the page.
     */
    @Expose
    @SerializedName("refunds")
    public Refunds refunds;
    @Expose
    @SerializedName("status")
    public String status;

    /**
     * address uses the empty nested Address class, so name is the only billing value that keeps
     * content.
     */
    public static class Billing_details {
        @Expose
        @SerializedName("address")
        public Address address;
        @Expose
        @SerializedName("name")
        public String name;
    }

    /**
     * Empty, so Gson accepts any JSON object here and keeps none of its keys. The instance is
     * non-null whenever the key holds an object.
     */
    public static class Metadata {
    }

    /**
     * risk_score is read as a whole int, while the other outcome values stay as raw strings.
     */
    public static class Outcome {
        @Expose
        @SerializedName("network_status")
        public String network_status;
        @Expose
        @SerializedName("risk_level")
        public String risk_level;
        @Expose
        @SerializedName("risk_score")
        public int risk_score;
        @Expose
        @SerializedName("seller_message")
        public String seller_message;
        @Expose
        @SerializedName("type")
        public String type;
    }

    public static class Address {
    }

    public static class Payment_method_details {
        @Expose
        @SerializedName("card")
        public Card card;
        @Expose
        @SerializedName("type")
        public String type;
    }

    /**
     * exp_month and exp_year are read as separate ints, so a month of 3 stays 3 rather than a
     * padded string.
     */
    public static class Card {
        @Expose
        @SerializedName("brand")
        public String brand;
        @Expose
        @SerializedName("checks")
        public Checks checks;
        @Expose
        @SerializedName("country")
        public String country;
        @Expose
        @SerializedName("exp_month")
        public int exp_month;
        @Expose
        @SerializedName("exp_year")
        public int exp_year;
        @Expose
        @SerializedName("fingerprint")
        public String fingerprint;
        @Expose
        @SerializedName("funding")
        public String funding;
        @Expose
        @SerializedName("last4")
        public String last4;
        @Expose
        @SerializedName("network")
        public String network;
    }

    public static class Checks {
        @Expose
        @SerializedName("cvc_check")
        public String cvc_check;
    }

    public static class Refunds {
        @Expose
        @SerializedName("object")
        public String object;
        @Expose
        @SerializedName("data")
        public List<String> data;
        @Expose
        @SerializedName("has_more")
        public boolean has_more;
        @Expose
        @SerializedName("total_count")
        public int total_count;
        @Expose
        @SerializedName("url")
        public String url;
    }

    /**
     * Empty like Metadata and Address, so the fraud_details object is accepted but its contents
     * are discarded.
     */
    public static class Fraud_details {
    }

}
