/*
 * Parses a JSON reply that lists charges, using Gson. The "data" array becomes chargesInfoList,
 * and each element becomes a ChargesInfo whose inner classes mirror the nested JSON objects:
 * billing details, the invoice with its line items, the outcome, card details and refunds. Each
 * field binds to its JSON key through @SerializedName, so a Java name can be renamed freely but
 * the quoted key must match the JSON exactly. @Expose matters only when the Gson instance is set
 * to skip unexposed fields, and a new field without it would then stay unset. Nothing here
 * computes or checks values: a missing key leaves an object null and a number zero or false.
 */
package nudge.payment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson reflects over superclass fields too, so whatever CommonResponse declares is filled from the
 * same JSON object as chargesInfoList.
 */
public class GetChargesResponse extends CommonResponse implements Serializable {
    /**
     * A missing or null "data" key leaves this list null rather than empty, so callers must check
     * it before iterating. An empty JSON array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    public List<ChargesInfo> chargesInfoList;

    /**
     * A non-static inner class, so an instance holds a hidden reference to an enclosing
     * GetChargesResponse. Java serialization of one ChargesInfo also writes whatever response that
     * reference points to, including its whole list. The nested classes below are inner too and
     * link back to their ChargesInfo in the same way.
     */
    public class ChargesInfo implements Serializable {
        /**
         * amount, amount_captured and amount_refunded come from separate keys, and nothing here
         * keeps the captured or refunded values within amount. A missing key reads as 0, which
         * cannot be told apart from a real zero.
         */
        @SerializedName("amount")
        @Expose
        public int amount;

        @SerializedName("amount_captured")
        @Expose
        public int amount_captured;

        @SerializedName("amount_refunded")
        @Expose
        public int amount_refunded;

        @SerializedName("application")
        @Expose
        public String application;

        @SerializedName("application_fee")
        @Expose
        public String application_fee;

        /**
         * This field is an int, so a JSON number with a fraction or outside the int range fails
         * the whole parse rather than being truncated.
         */
        @SerializedName("application_fee_amount")
        @Expose
        public int application_fee_amount;

        @SerializedName("balance_transaction")
        @Expose
        public String balance_transaction;

        /**
         * Address here resolves to ChargesInfo.Address below, which maps only line1. Gson ignores
         * unknown keys, so any other address keys in the JSON are dropped.
         */
        @SerializedName("billing_details")
        @Expose
        public Billing_details billing_details;

        /**
         * This class has the same name and keys as CustomerInfo.Billing_details in
         * GetCustomerResponse, but it is a separate type with a narrower Address. Values cannot be
         * assigned between the two without copying each field.
         */
        public class Billing_details implements Serializable {
            @SerializedName("address")
            @Expose
            public Address address;

            @SerializedName("name")
            @Expose
            public String name;

        }
        @SerializedName("calculated_statement_descriptor")
        @Expose
        public String calculated_statement_descriptor;

        @SerializedName("captured")
        @Expose
        public boolean captured;

        /**
         * This field is a long, so a large integral timestamp fits. The nested created, period and
         * status_transitions fields below are ints and only accept values within the int range.
         */
        @SerializedName("created")
        @Expose
        public long created;

        @SerializedName("currency")
        @Expose
        public String currency;

        @SerializedName("customer")
        @Expose
        public String customer;

        @SerializedName("description")
        @Expose
        public String description;

        @SerializedName("disputed")
        @Expose
        public boolean disputed;

        @SerializedName("fraud_details")
        @Expose
        public Fraud_details fraud_details;

        /**
         * This class has no fields, so Gson reads a JSON object under fraud_details into an empty
         * instance and discards every key inside it. Add fields here to keep any of them.
         */
        public class Fraud_details implements Serializable {

        }
        @SerializedName("id")
        @Expose
        public String id;

        /**
         * A missing or null invoice key leaves this field null, so check it before walking
         * invoice.lines.data.
         */
        @SerializedName("invoice")
        @Expose
        public Invoice invoice;

        /**
         * Reached only through Invoice.automatic_tax. A missing enabled key reads as false.
         */
        public class Automatic_tax implements Serializable {
            @SerializedName("enabled")
            @Expose
            public boolean enabled;

        }
        /**
         * Both Billing_details and Customer_shipping share this class, so a field added here
         * appears in both. Only line1 is kept, and the other address keys are discarded.
         */
        public class Address implements Serializable {
            @SerializedName("line1")
            @Expose
            public String line1;

        }

        public class Customer_shipping implements Serializable {
            @SerializedName("address")
            @Expose
            public Address address;

            @SerializedName("name")
            @Expose
            public String name;

        }
        /**
         * Used by Data.period. end and start are read as given, and nothing here checks that start
         * comes before end.
         */
        public class Period implements Serializable {
            @SerializedName("end")
            @Expose
            public int end;

            @SerializedName("start")
            @Expose
            public int start;

        }
        /**
         * amount and amount_decimal come from separate keys. The string keeps whatever text the
         * JSON held, including any fraction, while the int field accepts only whole numbers in int
         * range.
         */
        public class Plan implements Serializable {
            @SerializedName("active")
            @Expose
            public boolean active;

            @SerializedName("amount")
            @Expose
            public int amount;

            @SerializedName("amount_decimal")
            @Expose
            public String amount_decimal;

            @SerializedName("billing_scheme")
            @Expose
            public String billing_scheme;

            @SerializedName("created")
            @Expose
            public int created;

            @SerializedName("currency")
            @Expose
            public String currency;

            @SerializedName("id")
            @Expose
            public String id;

            @SerializedName("interval")
            @Expose
            public String interval;

            @SerializedName("interval_count")
            @Expose
            public int interval_count;

            @SerializedName("livemode")
            @Expose
            public boolean livemode;

            /**
             * Metadata has no fields, so the whole metadata object is parsed into an empty
             * instance.
             */
            @SerializedName("metadata")
            @Expose
            public Metadata metadata;

            @SerializedName("object")
            @Expose
            public String object;

            @SerializedName("product")
            @Expose
            public String product;

            @SerializedName("usage_type")
            @Expose
            public String usage_type;

        }
        /**
         * Reached only through Price.recurring. interval and interval_count are stored as separate
         * values and are never combined here.
         */
        public class Recurring implements Serializable {
            @SerializedName("interval")
            @Expose
            public String interval;

            @SerializedName("interval_count")
            @Expose
            public int interval_count;

            @SerializedName("usage_type")
            @Expose
            public String usage_type;

        }
        /**
         * unit_amount and unit_amount_decimal are read independently, as with Plan.amount and
         * amount_decimal. A missing recurring key leaves recurring null.
         */
        public class Price implements Serializable {
            @SerializedName("active")
            @Expose
            public boolean active;

            @SerializedName("billing_scheme")
            @Expose
            public String billing_scheme;

            @SerializedName("created")
            @Expose
            public int created;

            @SerializedName("currency")
            @Expose
            public String currency;

            @SerializedName("id")
            @Expose
            public String id;

            @SerializedName("livemode")
            @Expose
            public boolean livemode;

            @SerializedName("metadata")
            @Expose
            public Metadata metadata;

            @SerializedName("object")
            @Expose
            public String object;

            @SerializedName("product")
            @Expose
            public String product;

            @SerializedName("recurring")
            @Expose
            public Recurring recurring;

            @SerializedName("tax_behavior")
            @Expose
            public String tax_behavior;

            @SerializedName("type")
            @Expose
            public String type;

            @SerializedName("unit_amount")
            @Expose
            public int unit_amount;

            @SerializedName("unit_amount_decimal")
            @Expose
            public String unit_amount_decimal;

        }
        /**
         * This class is empty, so every key inside a proration_details object is discarded.
         */
        public class Proration_details implements Serializable {

        }
        /**
         * Holds one invoice line item, reached through Invoice.lines.data. It is a class local to
         * ChargesInfo and has nothing to do with the top-level "data" key that fills
         * chargesInfoList.
         */
        public class Data implements Serializable {
            @SerializedName("amount")
            @Expose
            public int amount;

            @SerializedName("amount_excluding_tax")
            @Expose
            public int amount_excluding_tax;

            @SerializedName("currency")
            @Expose
            public String currency;

            @SerializedName("description")
            @Expose
            public String description;

            /**
             * Each element of this list and the other List<String> fields is read as a string. An
             * empty JSON array gives an empty list, and a missing key gives null.
             */
            @SerializedName("discount_amounts")
            @Expose
            public List<String> discount_amounts;

            @SerializedName("discountable")
            @Expose
            public boolean discountable;

            @SerializedName("discounts")
            @Expose
            public List<String> discounts;

            @SerializedName("id")
            @Expose
            public String id;

            @SerializedName("livemode")
            @Expose
            public boolean livemode;

            @SerializedName("metadata")
            @Expose
            public Metadata metadata;

            @SerializedName("object")
            @Expose
            public String object;

            @SerializedName("period")
            @Expose
            public Period period;

            @SerializedName("plan")
            @Expose
            public Plan plan;

            @SerializedName("price")
            @Expose
            public Price price;

            @SerializedName("proration")
            @Expose
            public boolean proration;

            @SerializedName("proration_details")
            @Expose
            public Proration_details proration_details;

            @SerializedName("quantity")
            @Expose
            public int quantity;

            @SerializedName("subscription")
            @Expose
            public String subscription;

            @SerializedName("subscription_item")
            @Expose
            public String subscription_item;

            @SerializedName("tax_amounts")
            @Expose
            public List<String> tax_amounts;

            @SerializedName("tax_rates")
            @Expose
            public List<String> tax_rates;

            @SerializedName("type")
            @Expose
            public String type;

            /**
             * This field is text, unlike the int amount_excluding_tax, so a value with a fraction
             * parses here without loss.
             */
            @SerializedName("unit_amount_excluding_tax")
            @Expose
            public String unit_amount_excluding_tax;

        }
        /**
         * Holds one page of line items: data is whatever this reply carried, while has_more and
         * total_count are read as given. So data.size() can be smaller than total_count. url is
         * stored as text only and is never followed here.
         */
        public class Lines implements Serializable {
            @SerializedName("data")
            @Expose
            public List<Data> data;

            @SerializedName("has_more")
            @Expose
            public boolean has_more;

            @SerializedName("object")
            @Expose
            public String object;

            @SerializedName("total_count")
            @Expose
            public int total_count;

            @SerializedName("url")
            @Expose
            public String url;

        }
        /**
         * This class is empty, so every key inside a payment_settings object is discarded.
         */
        public class Payment_settings implements Serializable {

        }
        /**
         * Both timestamps are ints, and a missing key reads as 0.
         */
        public class Status_transitions implements Serializable {
            @SerializedName("finalized_at")
            @Expose
            public int finalized_at;

            @SerializedName("paid_at")
            @Expose
            public int paid_at;

        }
        /**
         * Reached only through ChargesInfo.invoice. Its money fields, such as amount_due,
         * amount_paid, amount_remaining, subtotal and total, are separate ints read as given. No
         * sum or difference between them is checked or derived here.
         */
        public class Invoice implements Serializable {
            @SerializedName("account_country")
            @Expose
            public String account_country;

            @SerializedName("account_name")
            @Expose
            public String account_name;

            @SerializedName("amount_due")
            @Expose
            public int amount_due;

            @SerializedName("amount_paid")
            @Expose
            public int amount_paid;

            @SerializedName("amount_remaining")
            @Expose
            public int amount_remaining;

            @SerializedName("application")
            @Expose
            public String application;

            @SerializedName("application_fee_amount")
            @Expose
            public int application_fee_amount;

            @SerializedName("attempt_count")
            @Expose
            public int attempt_count;

            @SerializedName("attempted")
            @Expose
            public boolean attempted;

            @SerializedName("auto_advance")
            @Expose
            public boolean auto_advance;

            @SerializedName("automatic_tax")
            @Expose
            public Automatic_tax automatic_tax;

            @SerializedName("billing_reason")
            @Expose
            public String billing_reason;

            @SerializedName("charge")
            @Expose
            public String charge;

            @SerializedName("collection_method")
            @Expose
            public String collection_method;

            @SerializedName("created")
            @Expose
            public int created;

            @SerializedName("currency")
            @Expose
            public String currency;

            @SerializedName("customer")
            @Expose
            public String customer;

            @SerializedName("customer_name")
            @Expose
            public String customer_name;

            /**
             * This uses the same Address as billing_details, so only line1 of a shipping address
             * survives the parse.
             */
            @SerializedName("customer_shipping")
            @Expose
            public Customer_shipping customer_shipping;

            @SerializedName("customer_tax_exempt")
            @Expose
            public String customer_tax_exempt;

            @SerializedName("customer_tax_ids")
            @Expose
            public List<String> customer_tax_ids;

            @SerializedName("default_tax_rates")
            @Expose
            public List<String> default_tax_rates;

            @SerializedName("description")
            @Expose
            public String description;

            @SerializedName("discounts")
            @Expose
            public List<String> discounts;

            @SerializedName("ending_balance")
            @Expose
            public int ending_balance;

            @SerializedName("hosted_invoice_url")
            @Expose
            public String hosted_invoice_url;

            @SerializedName("id")
            @Expose
            public String id;

            @SerializedName("invoice_pdf")
            @Expose
            public String invoice_pdf;

            @SerializedName("lines")
            @Expose
            public Lines lines;

            @SerializedName("livemode")
            @Expose
            public boolean livemode;

            @SerializedName("metadata")
            @Expose
            public Metadata metadata;

            @SerializedName("number")
            @Expose
            public String number;

            @SerializedName("object")
            @Expose
            public String object;

            @SerializedName("paid")
            @Expose
            public boolean paid;

            @SerializedName("paid_out_of_band")
            @Expose
            public boolean paid_out_of_band;

            @SerializedName("payment_intent")
            @Expose
            public String payment_intent;

            @SerializedName("payment_settings")
            @Expose
            public Payment_settings payment_settings;

            /**
             * period_start and period_end are plain ints read as given. Unlike Data.period, they
             * are not grouped into a Period object.
             */
            @SerializedName("period_end")
            @Expose
            public int period_end;

            @SerializedName("period_start")
            @Expose
            public int period_start;

            @SerializedName("post_payment_credit_notes_amount")
            @Expose
            public int post_payment_credit_notes_amount;

            @SerializedName("pre_payment_credit_notes_amount")
            @Expose
            public int pre_payment_credit_notes_amount;

            @SerializedName("starting_balance")
            @Expose
            public int starting_balance;

            @SerializedName("status")
            @Expose
            public String status;

            @SerializedName("status_transitions")
            @Expose
            public Status_transitions status_transitions;

            @SerializedName("subscription")
            @Expose
            public String subscription;

            @SerializedName("subtotal")
            @Expose
            public int subtotal;

            @SerializedName("subtotal_excluding_tax")
            @Expose
            public int subtotal_excluding_tax;

            @SerializedName("total")
            @Expose
            public int total;

            @SerializedName("total_discount_amounts")
            @Expose
            public List<String> total_discount_amounts;

            @SerializedName("total_excluding_tax")
            @Expose
            public int total_excluding_tax;

            @SerializedName("total_tax_amounts")
            @Expose
            public List<String> total_tax_amounts;

            @SerializedName("webhooks_delivered_at")
            @Expose
            public int webhooks_delivered_at;

        }
        /**
         * Plan, Price, Data, Invoice and ChargesInfo all share this class. It has no fields, so
         * every key in a metadata object is discarded, and a field added here becomes readable in
         * all five places.
         */
        public class Metadata implements Serializable {

        }
        /**
         * Reached through ChargesInfo.outcome. risk_score is an int while risk_level and the other
         * fields are text, and a missing risk_score reads as 0.
         */
        public class Outcome implements Serializable {
            @SerializedName("network_status")
            @Expose
            public String network_status;

            @SerializedName("risk_level")
            @Expose
            public String risk_level;

            @SerializedName("risk_score")
            @Expose
            public int risk_score;

            @SerializedName("seller_message")
            @Expose
            public String seller_message;

            @SerializedName("type")
            @Expose
            public String type;

        }

        @SerializedName("livemode")
        @Expose
        public boolean livemode;

        @SerializedName("metadata")
        @Expose
        public Metadata metadata;

        @SerializedName("object")
        @Expose
        public String object;

        @SerializedName("outcome")
        @Expose
        public Outcome outcome;

        @SerializedName("paid")
        @Expose
        public boolean paid;

        @SerializedName("payment_intent")
        @Expose
        public String payment_intent;

        @SerializedName("payment_method")
        @Expose
        public String payment_method;

        /**
         * This class is empty, unlike CustomerInfo.Checks in GetCustomerResponse, which keeps
         * cvc_check. Here every check result is discarded.
         */
        public class Checks implements Serializable {

        }
        /**
         * Maps the card fields of a charge. There is no networks or three_d_secure_usage field,
         * unlike the Card in GetCustomerResponse, so those keys are dropped.
         */
        public class Card implements Serializable {
            @SerializedName("brand")
            @Expose
            public String brand;

            @SerializedName("checks")
            @Expose
            public Checks checks;

            @SerializedName("country")
            @Expose
            public String country;

            @SerializedName("exp_month")
            @Expose
            public int exp_month;

            @SerializedName("exp_year")
            @Expose
            public int exp_year;

            @SerializedName("fingerprint")
            @Expose
            public String fingerprint;

            @SerializedName("funding")
            @Expose
            public String funding;

            /**
             * This field is text, so leading zeros survive: "0042" stays "0042", where an int
             * field would give 42.
             */
            @SerializedName("last4")
            @Expose
            public String last4;

            @SerializedName("network")
            @Expose
            public String network;

        }
        /**
         * When the JSON has no card object, card stays null, so read type or check for null before
         * using card fields.
         */
        public class Payment_method_details implements Serializable {
            @SerializedName("card")
            @Expose
            public Card card;

            @SerializedName("type")
            @Expose
            public String type;

        }

        @SerializedName("payment_method_details")
        @Expose
        public Payment_method_details payment_method_details;

        @SerializedName("receipt_email")
        @Expose
        public String receipt_email;

        @SerializedName("receipt_url")
        @Expose
        public String receipt_url;

        @SerializedName("refunded")
        @Expose
        public boolean refunded;

        /**
         * Maps only the paging keys, with no list of refund entries, so any individual refunds in
         * the JSON are discarded. Only has_more and total_count show whether refunds exist.
         */
        public class Refunds implements Serializable {
            @SerializedName("has_more")
            @Expose
            public boolean has_more;

            @SerializedName("object")
            @Expose
            public String object;

            @SerializedName("total_count")
            @Expose
            public int total_count;

            @SerializedName("url")
            @Expose
            public String url;

        }

        @SerializedName("refunds")
        @Expose
        public Refunds refunds;

        /**
         * This field is free text read as given. No set of allowed values is checked here.
         */
        @SerializedName("status")
        @Expose
        public String status;

    }

}
