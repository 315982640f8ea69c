/*
 * Deserializes JSON into a given class, mapping snake_case keys such as first_name onto camelCase
 * fields like firstName.
 */
package nudge.payment.net.json;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.sentry.Sentry;

public class JsonUtil {

    public static <T> T deserialize(final String json, Class<T> classOfT) {
        GsonBuilder builder = new GsonBuilder();
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        Gson gson = builder.create();
        try {
            return gson.fromJson(json, classOfT);
        } catch (Exception ex) {
            Sentry.captureException(ex);
            // On a parse error Sentry gets the exception and "{}" is parsed instead, yielding an
            // instance with default field values.
            return gson.fromJson("{}",classOfT);
        }
    }
}
