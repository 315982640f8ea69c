/*
 * Funnels the three failure callbacks of the async JSON HTTP handler into one abstract
 * handleFailure, so a subclass sees only a status code and the error body as text.
 */
package nudge.payment.net;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class NudgeBaseJsonResponseHandler extends JsonHttpResponseHandler {

    /**
     * The body text may be null, either because the server sent none or because a JSON overload
     * received a null object, so implementations must check it.
     */
    protected abstract void handleFailure(int statusCode, String responseString);

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        handleFailure(statusCode, responseString);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        // The base handler runs first, then the JSON object is rendered back to text; a null
        // object becomes a null string rather than "null".
        handleFailure(statusCode, errorResponse != null ? errorResponse.toString() : null);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        handleFailure(statusCode, errorResponse != null ? errorResponse.toString() : null);
    }
}
