// Stand-in for the app's backend (which can't be had here): the in-memory data it serves,
// loaded from /stubs/backend/backend-data.json, with list paging, filters and expansion.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

final class Store {

    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /** Each collection holds its objects newest first, as the data file lists them. */
    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final List<JsonObject> users = new ArrayList<>();
    private final JsonObject account;
    /** Each access token and the user it was issued to. */
    private final Map<String, JsonObject> accessTokens = new ConcurrentHashMap<>();
    private final Set<String> connectionTokens = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();

    private Store(JsonObject root) {
        for (JsonElement user : root.getAsJsonArray("users")) {
            users.add(user.getAsJsonObject());
        }
        account = root.getAsJsonObject("account");
        // The seeded tokens belong to the user of the seeded account.
        for (JsonElement token : root.getAsJsonArray("access_tokens")) {
            for (JsonObject user : users) {
                if (user.get("stripe_user_id").equals(account.get("id"))) {
                    accessTokens.put(token.getAsString(), user);
                }
            }
        }
        for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject("collections").entrySet()) {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement item : entry.getValue().getAsJsonArray()) {
                items.add(item.getAsJsonObject());
            }
            collections.put(entry.getKey(), items);
        }
    }

    static Store load(String resource) {
        try (InputStream in = Store.class.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalStateException("missing data file " + resource);
            }
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
    }

    String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
        }
        return sb.toString();
    }

    String newId(String prefix) {
        return prefix + randomString(24);
    }

    /** The user with this email and password, or null. */
    synchronized JsonObject user(String email, String password) {
        for (JsonObject user : users) {
            if (user.get("email").getAsString().equalsIgnoreCase(email == null ? "" : email.trim())
                    && user.get("password").getAsString().equals(password)) {
                return user;
            }
        }
        return null;
    }

    String issueAccessToken(JsonObject user) {
        String token = "sk_test_" + randomString(32);
        accessTokens.put(token, user);
        return token;
    }

    boolean acceptsAccessToken(String token) {
        return token != null && accessTokens.containsKey(token);
    }

    String issueConnectionToken() {
        String token = "pst_" + randomString(32);
        connectionTokens.add(token);
        return token;
    }

    boolean acceptsConnectionToken(String token) {
        return token != null && connectionTokens.contains(token);
    }

    /** The seeded account as the user of this accepted token sees it: that user's own fields over the others. */
    synchronized JsonObject account(String token) {
        JsonObject user = accessTokens.get(token);
        JsonObject copy = account.deepCopy();
        copy.add("id", user.get("stripe_user_id"));
        for (String name : new String[] {"country", "default_currency", "email", "stripe_publishable_key"}) {
            copy.add(name, user.get(name));
        }
        return copy;
    }

    /** The stored object itself, so callers can change it; null if the collection has no such id. */
    synchronized JsonObject find(String collection, String id) {
        for (JsonObject o : collections.getOrDefault(collection, Collections.emptyList())) {
            if (id != null && id.equals(string(o, "id"))) {
                return o;
            }
        }
        return null;
    }

    /** Looks the id up in every collection. */
    synchronized JsonObject findAnywhere(String id) {
        for (String name : collections.keySet()) {
            JsonObject o = find(name, id);
            if (o != null) {
                return o;
            }
        }
        return null;
    }

    synchronized void add(String collection, JsonObject o) {
        collections.computeIfAbsent(collection, k -> new ArrayList<>()).add(0, o);
    }

    /**
     * One page of a collection in the list envelope: the items after the one named by
     * starting_after that pass the filter, at most limit of them, each a copy with the expand paths applied.
     */
    synchronized JsonObject list(String collection, Map<String, List<String>> query, Predicate<JsonObject> filter) {
        int limit = 10;
        String limitText = first(query, "limit");
        if (limitText != null) {
            try {
                limit = Integer.parseInt(limitText.trim());
            } catch (NumberFormatException e) {
                limit = -1;
            }
            if (limit < 1 || limit > 100) {
                throw new ApiException(400, "invalid_request_error", "parameter_invalid_integer",
                        "Invalid integer: " + limitText + ". limit must be between 1 and 100.");
            }
        }
        String after = first(query, "starting_after");
        List<JsonObject> matching = new ArrayList<>();
        boolean passed = after == null;
        for (JsonObject o : collections.getOrDefault(collection, Collections.emptyList())) {
            if (!passed) {
                passed = after.equals(string(o, "id"));
            } else if (filter.test(o)) {
                matching.add(o);
            }
        }
        if (!passed) {
            throw new ApiException(400, "invalid_request_error", "resource_missing",
                    "No such object: '" + after + "'");
        }
        int end = Math.min(limit, matching.size());
        List<String> expand = new ArrayList<>();
        for (String path : query.getOrDefault("expand[]", Collections.emptyList())) {
            if (!path.startsWith("data.")) {
                throw new ApiException(400, "invalid_request_error", "parameter_invalid",
                        "This property cannot be expanded (" + path + "). You may want to try expanding 'data." + path + "' instead.");
            }
            expand.add(path.substring("data.".length()));
        }
        JsonArray data = new JsonArray();
        for (JsonObject o : matching.subList(0, end)) {
            data.add(expand(o, expand));
        }
        return StripeApi.obj("object", "list", "url", "/v1/" + collection, "has_more", end < matching.size(), "data", data);
    }

    /** A copy of o in which the id string at each dotted path is replaced by the object of that id. */
    synchronized JsonObject expand(JsonObject o, List<String> paths) {
        JsonObject copy = o.deepCopy();
        List<String> sorted = new ArrayList<>(paths);
        sorted.sort(Comparator.comparingInt(String::length));
        for (String path : sorted) {
            expandPath(copy, Arrays.asList(path.split("\\.")));
        }
        return copy;
    }

    private void expandPath(JsonObject o, List<String> parts) {
        JsonElement value = o.get(parts.get(0));
        if (value == null || value.isJsonNull()) {
            return;
        }
        if (parts.size() > 1) {
            if (value.isJsonObject()) {
                expandPath(value.getAsJsonObject(), parts.subList(1, parts.size()));
            }
            return;
        }
        if (value.isJsonPrimitive()) {
            JsonObject target = findAnywhere(value.getAsString());
            if (target != null) {
                o.add(parts.get(0), target.deepCopy());
            }
        }
    }

    static String first(Map<String, List<String>> params, String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
