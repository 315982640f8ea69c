// Stand-in for the app's backend (which can't be had here): an error answered as
// {"error":{"type":...,"code":...,"message":...}} with its HTTP status.
package stubs.backend;

import com.google.gson.JsonObject;

final class ApiException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    final int status;
    final String type;
    final String code;

    ApiException(int status, String type, String code, String message) {
        super(message);
        this.status = status;
        this.type = type;
        this.code = code;
    }

    static ApiException missingParam(String name) {
        return new ApiException(400, "invalid_request_error", "parameter_missing", "Missing required param: " + name + ".");
    }

    static ApiException invalidParam(String name, String value) {
        return new ApiException(400, "invalid_request_error", "parameter_invalid", "Invalid value for " + name + ": " + value);
    }

    static ApiException noSuch(String what, String id) {
        return new ApiException(404, "invalid_request_error", "resource_missing", "No such " + what + ": '" + id + "'");
    }

    JsonObject body() {
        return StripeApi.obj("error", StripeApi.obj("type", type, "code", code, "message", getMessage()));
    }
}
