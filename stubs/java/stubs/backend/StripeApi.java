// Stand-in for the app's backend (which can't be had here): the payments API under /v3/stripe/,
// lists, refunds, receipts and the create calls, worked on the in-memory Store.
package stubs.backend;

import com.google.gson.JsonArray;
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
                request.json(200, store.account());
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
            if (charge.get("refunded").getAsBoolean()) {
                throw new ApiException(400, "invalid_request_error", "charge_already_refunded",
                        "Charge " + chargeId + " has already been refunded.");
            }
            int amount = charge.get("amount").getAsInt() - charge.get("amount_refunded").getAsInt();
            JsonObject refund = new JsonObject();
            refund.addProperty("id", store.newId("re_"));
            refund.addProperty("object", "refund");
            refund.addProperty("amount", amount);
            refund.add("balance_transaction", JsonNull.INSTANCE);
            refund.addProperty("charge", chargeId);
            refund.addProperty("created", now());
            refund.add("currency", charge.get("currency"));
            refund.add("metadata", new JsonObject());
            refund.add("payment_intent", charge.get("payment_intent"));
            refund.addProperty("reason", request.form("reason"));
            refund.addProperty("status", "succeeded");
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
        JsonObject card = new JsonObject();
        card.addProperty("brand", brand(number));
        card.addProperty("country", "US");
        card.addProperty("exp_month", expMonth);
        card.addProperty("exp_year", expYear < 100 ? 2000 + expYear : expYear);
        card.addProperty("funding", "credit");
        card.addProperty("last4", number.substring(number.length() - 4));
        card.addProperty("network", brand(number));
        JsonObject checks = new JsonObject();
        checks.addProperty("cvc_check", request.form("card[cvc]") == null ? null : "pass");
        card.add("checks", checks);
        JsonObject details = new JsonObject();
        details.add("card", card);
        details.addProperty("type", "card");

        JsonObject charge = new JsonObject();
        String id = store.newId("ch_");
        charge.addProperty("id", id);
        charge.addProperty("object", "charge");
        charge.addProperty("amount", amount);
        charge.addProperty("amount_captured", amount);
        charge.addProperty("amount_refunded", 0);
        JsonObject billing = new JsonObject();
        billing.add("address", JsonNull.INSTANCE);
        billing.addProperty("name", request.form("card[name]"));
        charge.add("billing_details", billing);
        charge.addProperty("captured", true);
        charge.addProperty("created", now());
        charge.addProperty("currency", currency);
        charge.addProperty("customer", request.form("customer"));
        charge.addProperty("description", request.form("description"));
        charge.addProperty("disputed", false);
        charge.add("invoice", JsonNull.INSTANCE);
        charge.addProperty("livemode", false);
        charge.add("metadata", metadata(request));
        JsonObject outcome = new JsonObject();
        outcome.addProperty("network_status", "approved_by_network");
        outcome.addProperty("risk_level", "normal");
        outcome.addProperty("seller_message", "Payment complete.");
        outcome.addProperty("type", "authorized");
        charge.add("outcome", outcome);
        charge.addProperty("paid", true);
        charge.add("payment_intent", JsonNull.INSTANCE);
        charge.add("payment_method_details", details);
        charge.addProperty("receipt_email", request.form("receipt_email"));
        charge.addProperty("refunded", false);
        JsonObject refunds = new JsonObject();
        refunds.addProperty("object", "list");
        refunds.add("data", new JsonArray());
        refunds.addProperty("has_more", false);
        refunds.addProperty("total_count", 0);
        refunds.addProperty("url", "/v1/charges/" + id + "/refunds");
        charge.add("refunds", refunds);
        charge.addProperty("status", "succeeded");
        store.add("charges", charge);
        return charge;
    }

    private JsonObject createCustomer(Request request) {
        JsonObject customer = new JsonObject();
        customer.addProperty("id", store.newId("cus_"));
        customer.addProperty("object", "customer");
        JsonObject address = null;
        for (String field : new String[] {"line1", "line2", "city", "state", "postal_code", "country"}) {
            String value = request.form("address[" + field + "]");
            if (value != null) {
                if (address == null) {
                    address = new JsonObject();
                    for (String f : new String[] {"city", "country", "line1", "line2", "postal_code", "state"}) {
                        address.add(f, JsonNull.INSTANCE);
                    }
                }
                address.addProperty(field, value);
            }
        }
        customer.add("address", address == null ? JsonNull.INSTANCE : address);
        customer.addProperty("balance", 0);
        customer.addProperty("created", now());
        customer.add("currency", JsonNull.INSTANCE);
        customer.add("default_source", JsonNull.INSTANCE);
        customer.addProperty("delinquent", false);
        customer.addProperty("description", request.form("description"));
        customer.addProperty("email", request.form("email"));
        customer.addProperty("invoice_prefix", store.randomString(8).toUpperCase());
        JsonObject invoiceSettings = new JsonObject();
        invoiceSettings.add("default_payment_method", JsonNull.INSTANCE);
        customer.add("invoice_settings", invoiceSettings);
        customer.addProperty("livemode", false);
        customer.add("metadata", metadata(request));
        customer.addProperty("name", request.form("name"));
        customer.addProperty("next_invoice_sequence", 1);
        customer.addProperty("phone", request.form("phone"));
        customer.add("preferred_locales", new JsonArray());
        if (address == null) {
            customer.add("shipping", JsonNull.INSTANCE);
        } else {
            // The app reads a customer's address from shipping, so the address is kept there too.
            JsonObject shipping = new JsonObject();
            shipping.add("address", address.deepCopy());
            shipping.addProperty("name", request.form("name"));
            shipping.addProperty("phone", request.form("phone"));
            customer.add("shipping", shipping);
        }
        customer.addProperty("tax_exempt", "none");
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

        JsonObject product = new JsonObject();
        product.addProperty("id", store.newId("prod_"));
        product.addProperty("object", "product");
        product.addProperty("active", true);
        product.addProperty("created", created);
        product.addProperty("default_price", priceId);
        product.add("description", JsonNull.INSTANCE);
        product.add("images", new JsonArray());
        product.addProperty("livemode", false);
        product.add("metadata", new JsonObject());
        product.addProperty("name", name);
        product.addProperty("type", "service");
        product.addProperty("updated", created);

        JsonObject price = new JsonObject();
        price.addProperty("id", priceId);
        price.addProperty("object", "price");
        price.addProperty("active", true);
        price.addProperty("billing_scheme", "per_unit");
        price.addProperty("created", created);
        price.addProperty("currency", currency);
        price.addProperty("livemode", false);
        price.add("metadata", metadata(request));
        price.add("nickname", JsonNull.INSTANCE);
        price.add("product", product.get("id"));
        if (interval == null) {
            price.add("recurring", JsonNull.INSTANCE);
        } else {
            JsonObject recurring = new JsonObject();
            recurring.addProperty("interval", interval);
            recurring.addProperty("interval_count", 1);
            recurring.addProperty("usage_type", "licensed");
            price.add("recurring", recurring);
        }
        price.addProperty("tax_behavior", "unspecified");
        price.addProperty("type", interval == null ? "one_time" : "recurring");
        price.addProperty("unit_amount", unitAmount);
        price.addProperty("unit_amount_decimal", String.valueOf(unitAmount));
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
            throw ApiException.invalidParam("percentage", percentageText);
        }
        if (percentage < 0 || percentage > 100) {
            throw ApiException.invalidParam("percentage", percentageText);
        }
        JsonObject rate = new JsonObject();
        rate.addProperty("id", store.newId("txr_"));
        rate.addProperty("object", "tax_rate");
        rate.addProperty("active", true);
        rate.add("country", JsonNull.INSTANCE);
        rate.addProperty("created", now());
        rate.addProperty("description", request.form("description"));
        rate.addProperty("display_name", displayName);
        rate.addProperty("inclusive", Boolean.parseBoolean(inclusive));
        rate.addProperty("jurisdiction", request.form("jurisdiction"));
        rate.addProperty("livemode", false);
        rate.add("metadata", new JsonObject());
        rate.addProperty("percentage", percentage);
        rate.add("state", JsonNull.INSTANCE);
        store.add("tax_rates", rate);
        return rate;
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
