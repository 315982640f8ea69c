/*
 * Parses a JSON customer listing with Gson: "data" becomes customerInfolist, and each entry is a
 * CustomerInfo whose inner classes mirror nested JSON objects. One path runs from invoice_settings
 * down to default_payment_method, with its billing details and card, and another gives the
 * shipping details. Keys bind through @SerializedName, so the quoted strings must match the JSON
 * while Java names may change. The nested types share names with those in GetChargesResponse but
 * are separate classes with different fields. A missing key leaves an object null and a number
 * zero or false.
 */
package nudge.payment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetCustomerResponse extends CommonResponse implements Serializable {
    /**
     * This list is null rather than empty when "data" is missing or null.
     */
    @SerializedName("data")
    @Expose
    public List<CustomerInfo> customerInfolist;

    /**
     * A non-static inner class, so Java serialization of one CustomerInfo also writes the
     * GetCustomerResponse that its hidden outer reference points to. Its own nested classes link
     * back to it in the same way.
     */
    public class CustomerInfo implements Serializable {
        /**
         * Any int, negative ones included, parses as is, and nothing here limits its sign or range
         * beyond int.
         */
        @SerializedName("balance")
        @Expose
        public int balance;

        /**
         * This field is a long, while Default_payment_method.created is an int.
         */
        @SerializedName("created")
        @Expose
        public long created;

        @SerializedName("currency")
        @Expose
        public String currency;

        @SerializedName("default_currency")
        @Expose
        public String default_currency;

        @SerializedName("delinquent")
        @Expose
        public boolean delinquent;

        @SerializedName("email")
        @Expose
        public String email;

        @SerializedName("id")
        @Expose
        public String id;

        @SerializedName("invoice_prefix")
        @Expose
        public String invoice_prefix;

        public class Billing_details implements Serializable {
            @SerializedName("address")
            @Expose
            public Address address;

            @SerializedName("name")
            @Expose
            public String name;

        }

        /**
         * Keeps only cvc_check, as text. Other check keys inside checks are discarded.
         */
        public class Checks implements Serializable {
            @SerializedName("cvc_check")
            @Expose
            public String cvc_check;

        }

        /**
         * Each available network is read as a string. A missing key leaves the list null, not
         * empty.
         */
        public class Networks implements Serializable {
            @SerializedName("available")
            @Expose
            public List<String> available;

        }

        public class Three_d_secure_usage implements Serializable {
            @SerializedName("supported")
            @Expose
            public boolean supported;

        }

        /**
         * Maps the card details of the default payment method. last4 is text, so leading zeros
         * survive, and networks and three_d_secure_usage are nested objects that may each be null.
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

            @SerializedName("last4")
            @Expose
            public String last4;

            @SerializedName("networks")
            @Expose
            public Networks networks;

            @SerializedName("three_d_secure_usage")
            @Expose
            public Three_d_secure_usage three_d_secure_usage;

        }

        /**
         * Reached as invoice_settings.default_payment_method. The key must hold a JSON object or
         * null for the parse to succeed, since it is read into this class rather than a string.
         */
        public class Default_payment_method implements Serializable {
            @SerializedName("billing_details")
            @Expose
            public Billing_details billing_details;

            @SerializedName("card")
            @Expose
            public Card card;

            @SerializedName("created")
            @Expose
            public int created;

            @SerializedName("customer")
            @Expose
            public String customer;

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

            @SerializedName("type")
            @Expose
            public String type;

        }

        @SerializedName("invoice_settings")
        @Expose
        public Invoice_settings invoice_settings;

        /**
         * Any key of invoice_settings other than default_payment_method is discarded.
         */
        public class Invoice_settings implements Serializable {
            @SerializedName("default_payment_method")
            @Expose
            public Default_payment_method default_payment_method;

        }

        @SerializedName("livemode")
        @Expose
        public boolean livemode;

        @SerializedName("metadata")
        @Expose
        public Metadata metadata;

        /**
         * Both CustomerInfo and Default_payment_method share this class. It has no fields, so
         * every metadata key is discarded.
         */
        public class Metadata implements Serializable {

        }

        /**
         * Billing_details and Shipping share this class. It maps six address keys, where
         * ChargesInfo.Address maps only line1.
         */
        public class Address implements Serializable {
            @SerializedName("city")
            @Expose
            public String city;

            @SerializedName("country")
            @Expose
            public String country;

            @SerializedName("line1")
            @Expose
            public String line1;

            @SerializedName("line2")
            @Expose
            public String line2;

            @SerializedName("postal_code")
            @Expose
            public String postal_code;

            @SerializedName("state")
            @Expose
            public String state;

        }

        @SerializedName("name")
        @Expose
        public String name;

        @SerializedName("next_invoice_sequence")
        @Expose
        public int next_invoice_sequence;

        @SerializedName("object")
        @Expose
        public String object;

        /**
         * Each locale is read as a string, in JSON order. A missing key gives null.
         */
        @SerializedName("preferred_locales")
        @Expose
        public List<String> preferred_locales;

        @SerializedName("shipping")
        @Expose
        public Shipping shipping;

        /**
         * The phone field is text, so leading zeros and symbols are kept. A missing shipping key
         * leaves the whole object null.
         */
        public class Shipping implements Serializable {
            @SerializedName("address")
            @Expose
            public Address address;

            @SerializedName("name")
            @Expose
            public String name;

            @SerializedName("phone")
            @Expose
            public String phone;

        }

        @SerializedName("tax_exempt")
        @Expose
        public String tax_exempt;

    }

}
