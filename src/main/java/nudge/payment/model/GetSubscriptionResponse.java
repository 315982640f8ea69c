/*
 * Holds a parsed subscription listing as plain Gson-mapped fields with no logic of its own. The
 * top-level "data" array becomes subscriptionInfoList, and each element fills a SubscriptionInfo.
 * The nested static classes of SubscriptionInfo mirror the nested JSON objects (customer, items,
 * latest invoice, plan and so on), so one Gson fromJson call builds the whole tree. Every class
 * here implements Serializable, because Java serialization of a response throws
 * NotSerializableException if any object it reaches is not serializable. @SerializedName fixes
 * each JSON key, so a Java field can be renamed freely, while editing an annotation value changes
 * which key it reads.
 */
package nudge.payment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson also fills the fields CommonResponse declares, reading them from the same top-level JSON
 * object as "data".
 */
public class GetSubscriptionResponse extends CommonResponse implements Serializable {

    @Expose
    @SerializedName("data")
    public List<SubscriptionInfo> subscriptionInfoList;

    /**
     * One subscription from the "data" array. A missing key or a JSON null leaves int and boolean
     * fields at 0 or false and object fields null, so a 0 here cannot be told apart from an absent
     * value. JSON keys with no matching field are skipped without error.
     */
    public static class SubscriptionInfo implements Serializable{

        @Expose
        @SerializedName("application")
        public String application;

        /**
         * Read with Gson's int adapter: 10 parses, but a fractional value such as 12.5 throws
         * JsonSyntaxException, and the whole response fails to parse, not just this field.
         */
        @Expose
        @SerializedName("application_fee_percent")
        public int application_fee_percent;

        @Expose
        @SerializedName("automatic_tax")
        public Automatic_tax automatic_tax;

        /**
         * Each int field here holds at most 2147483647; a JSON number beyond that range also makes
         * parsing throw rather than wrap around.
         */
        @Expose
        @SerializedName("billing_cycle_anchor")
        public int billing_cycle_anchor;

        @Expose
        @SerializedName("cancel_at_period_end")
        public boolean cancel_at_period_end;

        @Expose
        @SerializedName("collection_method")
        public String collection_method;

        @Expose
        @SerializedName("created")
        public int created;

        @Expose
        @SerializedName("currency")
        public String currency;

        @Expose
        @SerializedName("current_period_end")
        public int current_period_end;

        @Expose
        @SerializedName("current_period_start")
        public int current_period_start;

        /**
         * Must arrive as a JSON object; if the reply carries the customer as a plain string, Gson
         * throws "Expected BEGIN_OBJECT but was STRING". Latest_invoice.customer is the opposite,
         * a String, so it accepts only the string form.
         */
        @Expose
        @SerializedName("customer")
        public Customer customer;

        /**
         * Elements are read as text: Gson turns a number element such as 5 into "5" and keeps null
         * elements as null, but an object element makes parsing throw.
         */
        @Expose
        @SerializedName("default_tax_rates")
        public List<String> default_tax_rates;

        @Expose
        @SerializedName("id")
        public String id;

        /**
         * This is a wrapper object, and the entries themselves are in items.data, so reading them
         * takes two null checks: items, then items.data.
         */
        @Expose
        @SerializedName("items")
        public Items items;

        /**
         * Like customer, must be a JSON object; a bare string here fails the parse.
         */
        @Expose
        @SerializedName("latest_invoice")
        public Latest_invoice latest_invoice;

        @Expose
        @SerializedName("livemode")
        public boolean livemode;

        /**
         * Resolves to the nested SubscriptionInfo.Metadata, not the package-level
         * nudge.payment.model.Metadata, because a member class shadows a same-named top-level
         * class inside this body.
         */
        @Expose
        @SerializedName("metadata")
        public Metadata metadata;

        @Expose
        @SerializedName("object")
        public String object;

        @Expose
        @SerializedName("payment_settings")
        public Payment_settings payment_settings;

        @Expose
        @SerializedName("plan")
        public Plan plan;

        @Expose
        @SerializedName("quantity")
        public int quantity;

        @Expose
        @SerializedName("start_date")
        public int start_date;

        @Expose
        @SerializedName("status")
        public String status;


        //custom classes as per response
        public static class Invoice_settings implements Serializable{
            /**
             * The only key kept from customer.invoice_settings; it is null when that key is absent
             * or JSON null.
             */
            @SerializedName("default_payment_method")
            @Expose
            public String default_payment_method;
        }



        public static class Metadata implements Serializable{
            @SerializedName("payment_default_payment_instrument_id")
            @Expose
            public String payment_default_payment_instrument_id;

            /**
             * Kept as String: a JSON string "0042" stays "0042", where an int field would give 42.
             * A bare JSON number is also accepted and becomes its text.
             */
            @SerializedName("payment_default_payment_instrument_last4")
            @Expose
            public String payment_default_payment_instrument_last4;

            @SerializedName("payment_default_payment_instrument_type")
            @Expose
            public String payment_default_payment_instrument_type;
        }


        /**
         * Same shape as Customer_shipping. Customer uses this class and Latest_invoice uses the
         * other, so a change to the shipping layout has to be made in both.
         */
        public static class Shipping implements Serializable{
            @SerializedName("address")
            @Expose
            public Address address;

            @SerializedName("name")
            @Expose
            public String name;
        }

        /**
         * Filled from SubscriptionInfo.customer when that value is a JSON object. balance is a
         * signed int, so negative values parse; the nested objects reuse Invoice_settings,
         * Metadata and Shipping.
         */
        public static class Customer implements Serializable{
            @SerializedName("balance")
            @Expose
            public int balance;

            @SerializedName("created")
            @Expose
            public int created;

            @SerializedName("currency")
            @Expose
            public String currency;

            @SerializedName("default_currency")
            @Expose
            public String default_currency;

            @SerializedName("delinquent")
            @Expose
            public boolean delinquent;

            @SerializedName("id")
            @Expose
            public String id;

            @SerializedName("invoice_prefix")
            @Expose
            public String invoice_prefix;

            @SerializedName("invoice_settings")
            @Expose
            public Invoice_settings invoice_settings;

            @SerializedName("livemode")
            @Expose
            public boolean livemode;

            @SerializedName("metadata")
            @Expose
            public Metadata metadata;

            @SerializedName("name")
            @Expose
            public String name;

            @SerializedName("next_invoice_sequence")
            @Expose
            public int next_invoice_sequence;

            @SerializedName("object")
            @Expose
            public String object;

            @SerializedName("preferred_locales")
            @Expose
            public List<String> preferred_locales;

            @SerializedName("shipping")
            @Expose
            public Shipping shipping;

            @SerializedName("tax_exempt")
            @Expose
            public String tax_exempt;

        }

        /**
         * Same shape as Lines: both wrap a List of Data with has_more, object, total_count and
         * url. Data therefore serves subscription items and invoice lines alike, and a field added
         * to Data shows up in both.
         */
        public static class Items implements Serializable{
            /**
             * SubscriptionInfo.Data written out in full; it is the same class as the bare Data
             * used in Lines.
             */
            @SerializedName("data")
            @Expose
            public List<SubscriptionInfo.Data> data;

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

        public static class Automatic_tax implements Serializable{
            @SerializedName("enabled")
            @Expose
            public boolean enabled;
        }

        /**
         * Only line1 is mapped; any other address keys in the JSON are skipped.
         */
        public static class Address implements Serializable{
            @SerializedName("line1")
            @Expose
            public String line1;
        }
        public static class Customer_shipping implements Serializable{
            @SerializedName("address")
            @Expose
            public Address address;

            @SerializedName("name")
            @Expose
            public String name;
        }
        /**
         * Nested under each Data entry as period; a missing end or start reads as 0.
         */
        public static class Period implements Serializable{
            @SerializedName("end")
            @Expose
            public int end;

            @SerializedName("start")
            @Expose
            public int start;
        }
        /**
         * Reached through Price.recurring; a missing interval_count reads as 0.
         */
        public static class Recurring implements Serializable{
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
         * Price attached to each Data entry; its metadata uses the shared
         * SubscriptionInfo.Metadata.
         */
        public static class Price implements Serializable{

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

            /**
             * unit_amount must be a whole number within int range, while unit_amount_decimal keeps
             * the value as text. A JSON "1234.5" in unit_amount_decimal is held intact, but 1234.5
             * in unit_amount fails the parse.
             */
            @SerializedName("unit_amount")
            @Expose
            public int unit_amount;

            @SerializedName("unit_amount_decimal")
            @Expose
            public String unit_amount_decimal;
        }
        /**
         * Has no fields: Gson still creates an instance for a proration_details object and skips
         * every key in it. The field is therefore non-null when that object is present but carries
         * nothing.
         */
        public static class Proration_details implements Serializable{}
        /**
         * One line entry. amount and amount_excluding_tax are ints, while
         * unit_amount_excluding_tax is a String, so numeric use of the latter needs parsing.
         */
        public static class Data implements Serializable{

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
             * discount_amounts, discounts, tax_amounts and tax_rates are all List<String>. Each
             * element has to be a JSON string, number, boolean or null; an object element makes
             * the whole parse throw.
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

            /**
             * Qualified name of the same Plan class that SubscriptionInfo.plan uses.
             */
            @SerializedName("plan")
            @Expose
            public SubscriptionInfo.Plan plan;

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
             * Gson stores the text of whatever JSON scalar arrives: a number 999 becomes "999",
             * and a string "999.5" stays "999.5". Integer.parseInt on the latter throws, so
             * decimals need BigDecimal or Double parsing.
             */
            @SerializedName("unit_amount_excluding_tax")
            @Expose
            public String unit_amount_excluding_tax;

        }
        /**
         * Line list of Latest_invoice; its element type is the same Data class that Items uses.
         */
        public static class Lines implements Serializable{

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
         * finalized_at and paid_at are ints; a JSON null, like a missing key, leaves them at 0.
         */
        public static class Status_transitions implements Serializable{
            @SerializedName("finalized_at")
            @Expose
            public int finalized_at;

            @SerializedName("paid_at")
            @Expose
            public int paid_at;
        }
        /**
         * Invoice object from SubscriptionInfo.latest_invoice. Its customer is a String while
         * SubscriptionInfo.customer is a Customer object, so the two fields accept different JSON
         * shapes for the same key name.
         */
        public static class Latest_invoice implements Serializable{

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

            @SerializedName("discounts")
            @Expose
            public List<String> discounts;

            /**
             * An int here, whereas PayInvoiceResponse holds ending_balance as Object. The same
             * JSON value 1500 reads as 1500 here but as the Double 1500.0 there.
             */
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

            /**
             * lines.data holds the entries; lines itself is null when the key is absent.
             */
            @SerializedName("lines")
            @Expose
            public Lines lines;

            @SerializedName("livemode")
            @Expose
            public boolean livemode;

            @SerializedName("metadata")
            @Expose
            public SubscriptionInfo.Metadata metadata;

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
         * Only save_default_payment_method is mapped; the class is shared by SubscriptionInfo and
         * Latest_invoice.
         */
        public static class Payment_settings implements Serializable{

            @SerializedName("save_default_payment_method")
            @Expose
            public String save_default_payment_method;

        }
        /**
         * Referenced by SubscriptionInfo.plan and Data.plan.
         */
        public static class Plan implements Serializable{

            @SerializedName("active")
            @Expose
            public boolean active;

            /**
             * amount must be a whole int. amount_decimal is read as text and can hold fractional
             * digits, which would fail the parse in amount.
             */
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

            @SerializedName("metadata")
            @Expose
            public SubscriptionInfo.Metadata metadata;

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
    }
}
