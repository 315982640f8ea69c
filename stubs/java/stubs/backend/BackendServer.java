// Stand-in for the app's backend (which can't be had here): a small HTTP server on 127.0.0.1
// that serves the users, sign-in, campaign, terminal and payments calls the app makes, from the
// in-memory data loaded from /stubs/backend/backend-data.json.
package stubs.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    static final String DATA_FILE = "/stubs/backend/backend-data.json";
    private static final String OAUTH_CALLBACK = "pv-oauth://callback";

    private final Store store;
    private final StripeApi stripe;
    private final HttpServer server;
    private final ExecutorService executor;

    private BackendServer(int port) throws IOException {
        store = Store.load(DATA_FILE);
        stripe = new StripeApi(store);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", exchange -> {
            Request request = new Request(exchange);
            try {
                route(request);
            } catch (ApiException e) {
                request.json(e.status, e.body());
            } catch (RuntimeException e) {
                request.json(500, new ApiException(500, "api_error", null, String.valueOf(e)).body());
            }
        });
        server.start();
    }

    /** Starts a server with fresh data on 127.0.0.1; port 0 takes any free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** For example http://127.0.0.1:8080/, to which the app adds v3/stripe/ or v3/users/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(backend.baseUrl());
        Thread.currentThread().join();
    }

    private void route(Request request) throws IOException {
        String path = request.path;
        String key = request.method + " " + path;
        if (path.startsWith("/v3/stripe/")) {
            requireBearer(request);
            stripe.handle(request, path.substring("/v3/stripe/".length()));
            return;
        }
        switch (key) {
            case "POST /v3/users/sessions":
                signIn(request);
                return;
            case "GET /v3/oauth/authorize":
                request.html(200, page("Sign in", "<form method=\"post\" action=\"/v3/oauth/authorize\">"
                        + "<p><label>Email <input type=\"email\" name=\"email\" id=\"email\"></label></p>"
                        + "<p><label>Password <input type=\"password\" name=\"password\" id=\"password\"></label></p>"
                        + "<p><button type=\"submit\" id=\"submit\">Sign in</button></p></form>"));
                return;
            case "POST /v3/oauth/authorize":
                authorize(request);
                return;
            case "POST /v3/campaigns/new_user":
                requireBearer(request);
                store.add("campaign_new_users", StripeApi.obj("id", store.newId("cmp_"), "email", request.required("email"),
                        "country", request.form("country"), "created", StripeApi.now()));
                request.json(200, StripeApi.obj("ok", true));
                return;
            case "POST /v3/terminal/connection_tokens":
                requireBearer(request);
                request.json(200, StripeApi.obj("secret", store.issueConnectionToken()));
                return;
            case "POST /v3/terminal/readers/activate":
                activateReader(request);
                return;
            default:
                throw unrecognized(request);
        }
    }

    private void signIn(Request request) throws IOException {
        JsonObject user = store.user(request.form("email"), request.form("password"));
        if (user == null) {
            throw new ApiException(401, "invalid_request_error", "invalid_credentials", "Invalid email or password.");
        }
        JsonObject session = StripeApi.obj("access_token", store.issueAccessToken(user), "refresh_token", "rt_" + store.randomString(32),
                "token_type", "bearer", "stripe_publishable_key", user.get("stripe_publishable_key"),
                "stripe_user_id", user.get("stripe_user_id"), "email", user.get("email"), "country", user.get("country"),
                "default_currency", user.get("default_currency"));
        request.json(200, session);
    }

    private void authorize(Request request) throws IOException {
        JsonObject user = store.user(request.form("email"), request.form("password"));
        if (user == null) {
            request.html(403, page("Sign-in failed", "<p id=\"error\">Wrong email or password.</p>"
                    + "<p><a href=\"/v3/oauth/authorize\">Try again</a></p>"));
            return;
        }
        request.redirect(OAUTH_CALLBACK
                + "?access_token=" + encode(store.issueAccessToken(user))
                + "&refresh_token=" + encode("rt_" + store.randomString(32))
                + "&stripe_publishable_key=" + encode(user.get("stripe_publishable_key").getAsString())
                + "&stripe_user_id=" + encode(user.get("stripe_user_id").getAsString())
                + "&scope=read_write&livemode=false");
    }

    /** A card reader registers with a connection token that this server issued. */
    private void activateReader(Request request) throws IOException {
        String serial = request.required("serial_number");
        if (!store.acceptsConnectionToken(request.form("connection_token"))) {
            throw new ApiException(401, "invalid_request_error", "invalid_connection_token",
                    "The connection token is missing or was not issued by this account.");
        }
        JsonObject reader = StripeApi.obj("id", store.newId("tmr_"), "object", "terminal.reader",
                "serial_number", serial, "status", "online", "created", StripeApi.now());
        store.add("terminal_readers", reader);
        request.json(200, reader);
    }

    private void requireBearer(Request request) {
        if (!store.acceptsAccessToken(request.bearer())) {
            throw new ApiException(401, "invalid_request_error", "invalid_api_key",
                    request.bearer() == null ? "You did not provide an API key." : "Invalid API Key provided.");
        }
    }

    static ApiException unrecognized(Request request) {
        return new ApiException(404, "invalid_request_error", "resource_missing",
                "Unrecognized request URL (" + request.method + ": " + request.path + ").");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
