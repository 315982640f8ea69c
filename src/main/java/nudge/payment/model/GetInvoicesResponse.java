/*
 * Describes the JSON body of an invoice list so Gson can build Java objects from it. The top-level
 * "data" array becomes a list of InvoiceInfo, and each invoice nests holder classes for its line
 * items, payment intent, charges, refunds and card details. Every class here holds public fields
 * and has no methods, so Gson fills the fields by reflection and callers read them directly. Each
 * @SerializedName gives the exact JSON key. JSON keys with no matching field are dropped, and
 * missing keys leave numbers at 0, booleans false and references null. Several nested classes,
 * notably Metadata, are embedded by more than one parent, so changing one affects every parent
 * that uses it.
 */
package nudge.payment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The invoice array is the only member declared here. Anything else in the response is read
 * through the fields that CommonResponse declares.
 */
public class GetInvoicesResponse extends CommonResponse implements Serializable {
    @Expose
    @SerializedName("data")
    public List<InvoiceInfo>invoiceInfoList;

    /**
     * One element of the "data" array. The amount fields are Java ints, so a JSON value with a
     * fraction or above 2147483647 makes Gson throw instead of truncating it, and the whole
     * response then fails to parse.
     */
    public static class InvoiceInfo implements Serializable {

        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("object")
        public String object;
        @Expose
        @SerializedName("account_country")
        public String account_country;
        @Expose
        @SerializedName("account_name")
        public String account_name;
        /**
         * amount_due, amount_paid and amount_remaining are copied exactly as sent. No relation
         * between the three is computed or enforced here.
         */
        @Expose
        @SerializedName("amount_due")
        public int amount_due;
        @Expose
        @SerializedName("amount_paid")
        public int amount_paid;
        @Expose
        @SerializedName("amount_remaining")
        public int amount_remaining;
        @Expose
        @SerializedName("amount_shipping")
        public int amount_shipping;
        @Expose
        @SerializedName("application")
        public String application;
        @Expose
        @SerializedName("application_fee_amount")
        public int application_fee_amount;
        @Expose
        @SerializedName("attempt_count")
        public int attempt_count;
        @Expose
        @SerializedName("attempted")
        public boolean attempted;
        @Expose
        @SerializedName("auto_advance")
        public boolean auto_advance;
        /**
         * Gson expects a JSON object under this key; a string or number here makes it throw. A
         * missing key leaves the reference null, so check for null before reading enabled.
         */
        @Expose
        @SerializedName("automatic_tax")
        public Automatic_tax automatic_tax;
        @Expose
        @SerializedName("billing_reason")
        public String billing_reason;
        @Expose
        @SerializedName("charge")
        public String charge;
        @Expose
        @SerializedName("collection_method")
        public String collection_method;
        /**
         * Held as an int, so any value above 2147483647 fails to parse. The same bound applies to
         * period_start, period_end and webhooks_delivered_at.
         */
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
        @SerializedName("customer_name")
        public String customer_name;
        @Expose
        @SerializedName("customer_shipping")
        public Customer_shipping customer_shipping;
        @Expose
        @SerializedName("customer_tax_exempt")
        public String customer_tax_exempt;
        /**
         * Each element is read as a string. A number or boolean element becomes its text, but an
         * object element makes parsing throw. The same rule holds for discounts, default_tax_rates
         * and the total_*_amounts lists below.
         */
        @Expose
        @SerializedName("customer_tax_ids")
        public List<String> customer_tax_ids;
        @Expose
        @SerializedName("default_payment_method")
        public String default_payment_method;
        @Expose
        @SerializedName("default_tax_rates")
        public List<String> default_tax_rates;
        @Expose
        @SerializedName("description")
        public String description;
        @Expose
        @SerializedName("discounts")
        public List<String>discounts;
        @Expose
        @SerializedName("ending_balance")
        public int ending_balance;
        @Expose
        @SerializedName("hosted_invoice_url")
        public String hosted_invoice_url;
        @Expose
        @SerializedName("invoice_pdf")
        public String invoice_pdf;
        /**
         * Holds only the page of line items present in the response. Lines.has_more and
         * Lines.total_count report whether more exist, and nothing in these classes fetches the
         * rest.
         */
        @Expose
        @SerializedName("lines")
        public Lines lines;
        @Expose
        @SerializedName("livemode")
        public boolean livemode;
        /**
         * Uses the shared Metadata class, which keeps only its seven listed keys; any other
         * metadata key is dropped during parsing.
         */
        @Expose
        @SerializedName("metadata")
        public Metadata metadata;
        @Expose
        @SerializedName("number")
        public String number;
        @Expose
        @SerializedName("paid")
        public boolean paid;
        @Expose
        @SerializedName("paid_out_of_band")
        public boolean paid_out_of_band;
        /**
         * Mapped to a full Payment_intent object, so the JSON must carry an object under this key.
         * A bare id string here makes Gson throw.
         */
        @Expose
        @SerializedName("payment_intent")
        public Payment_intent payment_intent;
        /**
         * Payment_settings declares no fields. An object under this key therefore parses to an
         * empty instance with all its contents discarded, and a missing key leaves null.
         */
        @Expose
        @SerializedName("payment_settings")
        public Payment_settings payment_settings;
        @Expose
        @SerializedName("period_end")
        public int period_end;
        @Expose
        @SerializedName("period_start")
        public int period_start;
        @Expose
        @SerializedName("post_payment_credit_notes_amount")
        public int post_payment_credit_notes_amount;
        @Expose
        @SerializedName("pre_payment_credit_notes_amount")
        public int pre_payment_credit_notes_amount;
        @Expose
        @SerializedName("starting_balance")
        public int starting_balance;
        @Expose
        @SerializedName("status")
        public String status;
        /**
         * Null when the key is absent. Otherwise its two int fields hold the values as sent, with
         * 0 standing in for a JSON null.
         */
        @Expose
        @SerializedName("status_transitions")
        public Status_transitions status_transitions;
        @Expose
        @SerializedName("subtotal")
        public int subtotal;
        @Expose
        @SerializedName("subtotal_excluding_tax")
        public int subtotal_excluding_tax;
        /**
         * total, subtotal and their excluding-tax variants are copied as sent. None of them is
         * recomputed from the line items here.
         */
        @Expose
        @SerializedName("total")
        public int total;
        @Expose
        @SerializedName("total_discount_amounts")
        public List<String> total_discount_amounts;
        @Expose
        @SerializedName("total_excluding_tax")
        public int total_excluding_tax;
        @Expose
        @SerializedName("total_tax_amounts")
        public List<String> total_tax_amounts;
        @Expose
        @SerializedName("webhooks_delivered_at")
        public int webhooks_delivered_at;
    }

    /**
     * Holds only the enabled flag. It is a different type from the Automatic_tax in
     * GetPaymentLinksResponse, despite the shared name.
     */
    public static class Automatic_tax {
        @Expose
        @SerializedName("enabled")
        public boolean enabled;
    }

    /**
     * The address is read through ShippingAddress, which keeps only line1; every other address key
     * is ignored.
     */
    public static class Customer_shipping {
        @Expose
        @SerializedName("address")
        public ShippingAddress address;
        @Expose
        @SerializedName("name")
        public String name;
    }

    /**
     * A paged list wrapper: data holds the items in this page, and has_more tells whether the list
     * continues. total_count is copied as sent and is not derived from data.size().
     */
    public static class Lines {
        @Expose
        @SerializedName("object")
        public String object;
        @Expose
        @SerializedName("data")
        public List<Data>data;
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
     * Shared by InvoiceInfo, Payment_intent, Data, ChargesInfo and RefundData, so a key added here
     * becomes readable on all five. Every value is a String, so a numeric JSON value is kept as
     * its text, while a nested object under one of these keys makes parsing throw.
     */
    public static class Metadata {
        @Expose
        @SerializedName("app_version")
        public String app_version;
        @Expose
        @SerializedName("device_charge_description")
        public String device_charge_description;
        @Expose
        @SerializedName("device")
        public String device;
        @Expose
        @SerializedName("enterprise")
        public String enterprise;
        @Expose
        @SerializedName("from_app")
        public String from_app;
        @Expose
        @SerializedName("ios_version")
        public String ios_version;
        @Expose
        @SerializedName("line_items")
        public String line_items;
    }
    /**
     * Reached only through InvoiceInfo.payment_intent. Its charges field nests a full Charges
     * list, which gives the path invoice, then payment intent, then charges, then refunds.
     */
    public static class Payment_intent implements Serializable{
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
        @SerializedName("amount_capturable")
        public int amount_capturable;
        @Expose
        @SerializedName("amount_details")
        public Amount_details amount_details;
        @Expose
        @SerializedName("amount_received")
        public int amount_received;
        @Expose
        @SerializedName("application")
        public String application;
        @Expose
        @SerializedName("application_fee_amount")
        public int application_fee_amount;
        @Expose
        @SerializedName("capture_method")
        public String capture_method;
        @Expose
        @SerializedName("charges")
        public Charges charges;
        @Expose
        @SerializedName("client_secret")
        public String client_secret;
        @Expose
        @SerializedName("confirmation_method")
        public String confirmation_method;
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
        @SerializedName("invoice")
        public String invoice;
        @Expose
        @SerializedName("latest_charge")
        public String latest_charge;
        @Expose
        @SerializedName("livemode")
        public boolean livemode;
        @Expose
        @SerializedName("metadata")
        public Metadata metadata;
        @Expose
        @SerializedName("payment_method")
        public String payment_method;
        @Expose
        @SerializedName("payment_method_options")
        public Payment_method_options payment_method_options;
        /**
         * Each element is read as text; an empty JSON array gives an empty list, and a missing key
         * gives null.
         */
        @Expose
        @SerializedName("payment_method_types")
        public List<String> payment_method_types;
        @Expose
        @SerializedName("status")
        public String status;
    }
    public static class Payment_settings implements Serializable{
    }
    /**
     * Both fields read as 0 when the key is absent or null, which cannot be told apart from a real
     * 0.
     */
    public static class Status_transitions implements Serializable{
        @Expose
        @SerializedName("finalized_at")
        public int finalized_at;
        @Expose
        @SerializedName("paid_at")
        public int paid_at;
    }
    /**
     * One line item within Lines.data. Its metadata uses the same shared Metadata class as the
     * invoice, and its price and period are separate nested objects.
     */
    public static class Data {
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
        @SerializedName("amount_excluding_tax")
        public int amount_excluding_tax;
        @Expose
        @SerializedName("currency")
        public String currency;
        @Expose
        @SerializedName("description")
        public String description;
        @Expose
        @SerializedName("discount_amounts")
        public List<String>discount_amounts;
        @Expose
        @SerializedName("discountable")
        public boolean discountable;
        @Expose
        @SerializedName("discounts")
        public List<String>discounts;
        @Expose
        @SerializedName("invoice_item")
        public String invoice_item;
        @Expose
        @SerializedName("livemode")
        public boolean livemode;
        @Expose
        @SerializedName("metadata")
        public Metadata metadata;
        @Expose
        @SerializedName("period")
        public Period period;
        @Expose
        @SerializedName("price")
        public Price price;
        @Expose
        @SerializedName("proration")
        public boolean proration;
        @Expose
        @SerializedName("proration_details")
        public Proration_details proration_details;
        /**
         * An int, so a fractional quantity in the JSON makes parsing throw.
         */
        @Expose
        @SerializedName("quantity")
        public int quantity;
        @Expose
        @SerializedName("tax_amounts")
        public List<String>tax_amounts;
        @Expose
        @SerializedName("tax_rates")
        public List<String> tax_rates;
        @Expose
        @SerializedName("type")
        public String type;
        /**
         * Declared as a String, unlike the int amounts beside it, so it keeps whatever text or
         * number the JSON gives, including decimals. Convert it before doing any arithmetic with
         * it.
         */
        @Expose
        @SerializedName("unit_amount_excluding_tax")
        public String unit_amount_excluding_tax;
    }
    /**
     * start and end are ints copied as sent; nothing checks that start comes before end.
     */
    public static class Period {
        @Expose
        @SerializedName("end")
        public int end;
        @Expose
        @SerializedName("start")
        public int start;
    }
    /**
     * unit_amount is an int, so it must be a whole number. unit_amount_decimal is a String and can
     * hold a fractional value as text.
     */
    public static class Price {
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
        @SerializedName("billing_scheme")
        public String billing_scheme;
        @Expose
        @SerializedName("created")
        public int created;
        @Expose
        @SerializedName("currency")
        public String currency;
        @Expose
        @SerializedName("livemode")
        public boolean livemode;
        /**
         * Uses PriceMetadata rather than the shared Metadata, so only the size key is read for
         * prices.
         */
        @Expose
        @SerializedName("metadata")
        public PriceMetadata metadata;
        @Expose
        @SerializedName("product")
        public String product;
        @Expose
        @SerializedName("tax_behavior")
        public String tax_behavior;
        @Expose
        @SerializedName("type")
        public String type;
        @Expose
        @SerializedName("unit_amount")
        public int unit_amount;
        @Expose
        @SerializedName("unit_amount_decimal")
        public String unit_amount_decimal;
    }
    /**
     * Declares no fields, so a present object parses to an empty instance and a missing key leaves
     * null.
     */
    public static class Proration_details {
    }
    public static class PriceMetadata {
        @Expose
        @SerializedName("size")
        public String size;
    }
    /**
     * Only the card options are captured, and from those only request_three_d_secure.
     */
    public static class Payment_method_options {
        @Expose
        @SerializedName("card")
        public Card card;
    }
    public static class Card {
        @Expose
        @SerializedName("request_three_d_secure")
        public String request_three_d_secure;
    }
    public static class ShippingAddress {
        @Expose
        @SerializedName("line1")
        public String line1;
    }
    /**
     * Tip declares no fields, so tip can only show whether the key was present: an empty instance
     * if it was, null if it was not.
     */
    public static class Amount_details {
        @Expose
        @SerializedName("tip")
        public Tip tip;
    }
    /**
     * Same paged shape as Lines, but the "data" key is mapped to chargesInfoList. A missing key
     * leaves it null, while an empty array gives an empty list.
     */
    public static class Charges {
        @Expose
        @SerializedName("object")
        public String object;
        @Expose
        @SerializedName("data")
        public List<ChargesInfo>chargesInfoList;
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
    public static class Tip {
    }
    /**
     * One charge within Charges. It links back to its invoice and payment intent by id strings,
     * not by nested objects, and nests its own refunds list.
     */
    public static class ChargesInfo {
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
        @Expose
        @SerializedName("metadata")
        public Metadata metadata;
        /**
         * Null when absent. risk_score inside it is an int and reads as 0 when the key is missing
         * or null.
         */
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
        @SerializedName("receipt_url")
        public String receipt_url;
        @Expose
        @SerializedName("refunded")
        public boolean refunded;
        /**
         * A nested paged list of RefundData, shaped like Charges, with has_more and total_count
         * copied as sent.
         */
        @Expose
        @SerializedName("refunds")
        public Refunds refunds;
        @Expose
        @SerializedName("status")
        public String status;
    }
    /**
     * Address declares no fields, so only the name survives parsing from the billing details.
     */
    public static class Billing_details {
        @Expose
        @SerializedName("address")
        public Address address;
        @Expose
        @SerializedName("name")
        public String name;
    }
    public static class Fraud_details {
    }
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
    /**
     * type is kept as text, and card details are read only from the "card" key into PaymentCard.
     */
    public static class Payment_method_details {
        @Expose
        @SerializedName("card")
        public PaymentCard card;
        @Expose
        @SerializedName("type")
        public String type;
    }
    public static class Refunds implements Serializable{
        @Expose
        @SerializedName("object")
        public String object;
        @Expose
        @SerializedName("data")
        public List<RefundData>data;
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
    public static class Address {
    }
    /**
     * last4 is a String, so a value such as "0042" keeps its leading zeros. exp_month and exp_year
     * are ints and read as 0 when the key is missing.
     */
    public static class PaymentCard {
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
    /**
     * Holds only cvc_check; any other check keys in the JSON are dropped.
     */
    public static class Checks {
        @Expose
        @SerializedName("cvc_check")
        public String cvc_check;
    }
    /**
     * One refund entry. It refers to its charge and payment intent by id strings, and its metadata
     * uses the shared Metadata class.
     */
    public static class RefundData implements Serializable {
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
        @SerializedName("balance_transaction")
        public String balance_transaction;
        @Expose
        @SerializedName("charge")
        public String charge;
        @Expose
        @SerializedName("created")
        public int created;
        @Expose
        @SerializedName("currency")
        public String currency;
        @Expose
        @SerializedName("metadata")
        public Metadata metadata;
        @Expose
        @SerializedName("payment_intent")
        public String payment_intent;
        @Expose
        @SerializedName("status")
        public String status;
    }

}
