// Stand-in for the app's backend (which can't be had here): the payments API under /v3/stripe/,
// lists, refunds, receipts and the create calls, worked on the in-memory Store.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class StripeApi {

    private static final String DECLINED_TEST_CARD = "4000000000000002";

    private final Store store;

    StripeApi(Store store) {
        this.store = store;
    }

    /** Answers a request whose path follows /v3/stripe/. */
    void handle(Request request, String route) throws IOException {
        String key = request.method + " " + route;
        switch (key) {
            case "GET coupons":
            case "GET invoices":
            case "GET payment_links":
            case "GET customers":
            case "GET payouts":
                request.json(200, store.list(route, request.query, o -> true));
                return;
            case "GET charges":
                request.json(200, store.list(route, request.query, matches(request, "customer")));
                return;
            case "GET subscriptions":
                request.json(200, store.list(route, request.query, matches(request, "customer").and(subscriptionStatus(request))));
                return;
            case "GET tax_rates":
                request.json(200, store.list(route, request.query, active(request)));
                return;
            case "GET prices":
                request.json(200, store.list(route, request.query, active(request).and(matches(request, "type"))));
                return;
            case "GET account":
                request.json(200, store.account(request.bearer()));
                return;
            case "POST refunds":
                request.json(200, expanded(request, refund(request)));
                return;
            case "POST charges":
                request.json(200, expanded(request, createCharge(request)));
                return;
            case "POST customers":
                request.json(200, expanded(request, createCustomer(request)));
                return;
            case "POST prices":
                request.json(200, expanded(request, createPrice(request)));
                return;
            case "POST tax_rates":
                request.json(200, expanded(request, createTaxRate(request)));
                return;
            default:
                if (route.startsWith("charges/") && (request.method.equals("PUT") || request.method.equals("POST"))) {
                    request.json(200, expanded(request, updateCharge(request, route.substring("charges/".length()))));
                    return;
                }
                throw BackendServer.unrecognized(request);
        }
    }

    /** The object with the expand[] paths of the query or form applied, as a single object is answered. */
    private JsonObject expanded(Request request, JsonObject o) {
        List<String> paths = new ArrayList<>(request.query.getOrDefault("expand[]", Collections.emptyList()));
        paths.addAll(request.form.getOrDefault("expand[]", Collections.emptyList()));
        return store.expand(o, paths);
    }

    /** Keeps the objects whose field equals the query parameter of the same name, if it was sent. */
    private static Predicate<JsonObject> matches(Request request, String name) {
        String wanted = request.query(name);
        return o -> wanted == null || wanted.equals(Store.string(o, name));
    }

    private static Predicate<JsonObject> active(Request request) {
        String wanted = request.query("active");
        if (wanted == null) {
            return o -> true;
        }
        if (!wanted.equals("true") && !wanted.equals("false")) {
            throw ApiException.invalidParam("active", wanted);
        }
        boolean active = Boolean.parseBoolean(wanted);
        return o -> o.get("active").getAsBoolean() == active;
    }

    /** With no status the list leaves out canceled subscriptions; "all" keeps every one. */
    private static Predicate<JsonObject> subscriptionStatus(Request request) {
        String wanted = request.query("status");
        if ("all".equals(wanted)) {
            return o -> true;
        }
        if (wanted == null) {
            return o -> !"canceled".equals(Store.string(o, "status"));
        }
        return o -> wanted.equals(Store.string(o, "status"));
    }

    private JsonObject charge(String id) {
        JsonObject charge = store.find("charges", id);
        if (charge == null) {
            throw ApiException.noSuch("charge", id);
        }
        return charge;
    }

    private JsonObject refund(Request request) {
        String chargeId = request.required("charge");
        synchronized (store) {
            JsonObject charge = charge(chargeId);
            if (!charge.get("paid").getAsBoolean()) {
                throw new ApiException(400, "invalid_request_error", "charge_not_refundable",
                        "Charge " + chargeId + " was not paid, so it cannot be refunded.");
            }
            if (charge.get("refunded").getAsBoolean()) {
                throw new ApiException(400, "invalid_request_error", "charge_already_refunded",
                        "Charge " + chargeId + " has already been refunded.");
            }
            int amount = charge.get("amount").getAsInt() - charge.get("amount_refunded").getAsInt();
            JsonObject refund = obj("id", store.newId("re_"), "object", "refund", "amount", amount,
                    "balance_transaction", null, "charge", chargeId, "created", now(), "currency", charge.get("currency"),
                    "metadata", new JsonObject(), "payment_intent", charge.get("payment_intent"),
                    "reason", request.form("reason"), "status", "succeeded");
            store.add("refunds", refund);

            charge.addProperty("refunded", true);
            charge.add("amount_refunded", charge.get("amount"));
            JsonObject refunds = charge.getAsJsonObject("refunds");
            refunds.getAsJsonArray("data").add(refund.get("id"));
            refunds.addProperty("total_count", refunds.getAsJsonArray("data").size());
            return charge;
        }
    }

    private JsonObject updateCharge(Request request, String id) {
        synchronized (store) {
            JsonObject charge = charge(id);
            String email = request.form("receipt_email");
            if (email != null) {
                charge.addProperty("receipt_email", email.isEmpty() ? null : email);
            }
            return charge;
        }
    }

    private JsonObject createCharge(Request request) {
        int amount = positiveInt(request, "amount");
        String currency = request.required("currency").toLowerCase();
        String number = request.required("card[number]").replaceAll("[ -]", "");
        int expMonth = positiveInt(request, "card[exp_month]");
        int expYear = positiveInt(request, "card[exp_year]");
        if (expMonth > 12) {
            throw new ApiException(402, "card_error", "invalid_expiry_month", "Your card's expiration month is invalid.");
        }
        if (!number.matches("\\d{12,19}") || !luhn(number) || number.equals(DECLINED_TEST_CARD)) {
            throw new ApiException(402, "card_error", "card_declined", "Your card was declined.");
        }
        JsonObject card = obj("brand", brand(number), "checks", obj("cvc_check", request.form("card[cvc]") == null ? null : "pass"),
                "country", "US", "exp_month", expMonth, "exp_year", expYear < 100 ? 2000 + expYear : expYear,
                "funding", "credit", "last4", number.substring(number.length() - 4), "network", brand(number));
        String id = store.newId("ch_");
        JsonObject charge = obj("id", id, "object", "charge", "amount", amount, "amount_captured", amount, "amount_refunded", 0,
                "billing_details", obj("address", null, "name", null), "captured", true, "created", now(),
                "currency", currency, "customer", request.form("customer"), "description", request.form("description"),
                "disputed", false, "invoice", null, "livemode", false, "metadata", metadata(request),
                "outcome", obj("network_status", "approved_by_network", "risk_level", "normal",
                        "seller_message", "Payment complete.", "type", "authorized"),
                "paid", true, "payment_intent", null, "payment_method_details", obj("card", card, "type", "card"),
                "receipt_email", request.form("receipt_email"), "refunded", false,
                "refunds", obj("object", "list", "data", new JsonArray(), "has_more", false, "total_count", 0,
                        "url", "/v1/charges/" + id + "/refunds"),
                "status", "succeeded");
        store.add("charges", charge);
        return charge;
    }

    private JsonObject createCustomer(Request request) {
        JsonObject address = obj("city", null, "country", null, "line1", null, "line2", null, "postal_code", null, "state", null);
        boolean hasAddress = false;
        for (String field : address.keySet()) {
            String value = request.form("address[" + field + "]");
            if (value != null) {
                address.addProperty(field, value);
                hasAddress = true;
            }
        }
        String name = request.form("name");
        JsonObject customer = obj("id", store.newId("cus_"), "object", "customer", "address", hasAddress ? address : null,
                "balance", 0, "created", now(), "currency", null, "default_source", null, "delinquent", false,
                "description", request.form("description"), "email", request.form("email"),
                "invoice_prefix", store.randomString(8).toUpperCase(), "invoice_settings", obj("default_payment_method", null),
                "livemode", false, "metadata", metadata(request), "name", name, "next_invoice_sequence", 1,
                "phone", request.form("phone"), "preferred_locales", new JsonArray(),
                // The app reads a customer's address from shipping, so the address is kept there too.
                "shipping", hasAddress ? obj("address", address.deepCopy(), "name", name, "phone", request.form("phone")) : null,
                "tax_exempt", "none");
        store.add("customers", customer);
        return customer;
    }

    private JsonObject createPrice(Request request) {
        int unitAmount = nonNegativeInt(request, "unit_amount");
        String currency = request.required("currency").toLowerCase();
        String name = request.required("product_data[name]");
        String interval = request.form("recurring[interval]");
        if (interval != null && !interval.matches("day|week|month|year")) {
            throw ApiException.invalidParam("recurring[interval]", interval);
        }
        long created = now();
        String priceId = store.newId("price_");
        JsonObject product = obj("id", store.newId("prod_"), "object", "product", "active", true, "created", created,
                "default_price", priceId, "description", null, "images", new JsonArray(), "livemode", false,
                "metadata", new JsonObject(), "name", name, "type", "service", "updated", created);
        JsonObject price = obj("id", priceId, "object", "price", "active", true, "billing_scheme", "per_unit",
                "created", created, "currency", currency, "livemode", false, "metadata", metadata(request),
                "nickname", null, "product", product.get("id"),
                "recurring", interval == null ? null : obj("interval", interval, "interval_count", 1, "usage_type", "licensed"),
                "tax_behavior", "unspecified", "type", interval == null ? "one_time" : "recurring",
                "unit_amount", unitAmount, "unit_amount_decimal", String.valueOf(unitAmount));
        synchronized (store) {
            store.add("products", product);
            store.add("prices", price);
        }
        return price;
    }

    private JsonObject createTaxRate(Request request) {
        String displayName = request.required("display_name");
        String inclusive = request.required("inclusive");
        if (!inclusive.equals("true") && !inclusive.equals("false")) {
            throw ApiException.invalidParam("inclusive", inclusive);
        }
        String percentageText = request.required("percentage");
        double percentage;
        try {
            percentage = Double.parseDouble(percentageText);
        } catch (NumberFormatException e) {
            percentage = -1;
        }
        if (percentage < 0 || percentage > 100) {
            throw ApiException.invalidParam("percentage", percentageText);
        }
        JsonObject rate = obj("id", store.newId("txr_"), "object", "tax_rate", "active", true, "country", null,
                "created", now(), "description", request.form("description"), "display_name", displayName,
                "inclusive", Boolean.parseBoolean(inclusive), "jurisdiction", request.form("jurisdiction"),
                "livemode", false, "metadata", new JsonObject(), "percentage", percentage, "state", null);
        store.add("tax_rates", rate);
        return rate;
    }

    /** An object of name, value pairs; a value is a String, Number, Boolean, JsonElement or null. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v == null ? JsonNull.INSTANCE
                    : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    /** The metadata[KEY]=VALUE fields of the form, as an object. */
    private static JsonObject metadata(Request request) {
        JsonObject metadata = new JsonObject();
        for (Map.Entry<String, List<String>> field : request.form.entrySet()) {
            String name = field.getKey();
            if (name.startsWith("metadata[") && name.endsWith("]") && !field.getValue().isEmpty()) {
                metadata.add(name.substring("metadata[".length(), name.length() - 1), new JsonPrimitive(field.getValue().get(0)));
            }
        }
        return metadata;
    }

    private static int nonNegativeInt(Request request, String name) {
        String text = request.required(name);
        try {
            int value = Integer.parseInt(text);
            if (value >= 0) {
                return value;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new ApiException(400, "invalid_request_error", "parameter_invalid_integer", "Invalid integer: " + text);
    }

    private static int positiveInt(Request request, String name) {
        int value = nonNegativeInt(request, name);
        if (value == 0) {
            throw ApiException.invalidParam(name, "0");
        }
        return value;
    }

    static boolean luhn(String digits) {
        int sum = 0;
        boolean doubled = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (doubled) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    private static String brand(String number) {
        if (number.startsWith("4")) {
            return "visa";
        }
        if (number.matches("5[1-5].*|2[2-7].*")) {
            return "mastercard";
        }
        if (number.matches("3[47].*")) {
            return "amex";
        }
        if (number.matches("6011.*|65.*|64[4-9].*")) {
            return "discover";
        }
        return "unknown";
    }

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }
}
