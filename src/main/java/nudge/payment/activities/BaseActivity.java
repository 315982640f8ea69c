package nudge.payment.activities;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import nudge.payment.R;
import nudge.payment.model.APIError;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Response;

/**
 * The base of the list screens.
 */
public class BaseActivity extends AppCompatActivity {

    /** Hides a screen's loading GIF once its list has arrived. */
    public void hideProdressView(Activity activity, GifImageView gifProgress) {
        if (gifProgress != null) {
            gifProgress.setVisibility(View.GONE);
        }
    }

    /** Shows a failed request's message, or a plain error when there is none. */
    public void showError(String message) {
        Toast.makeText(this, message != null ? message : getString(R.string.error), Toast.LENGTH_LONG).show();
    }

    /** The message of the backend's {"error":{...}} answer, or null when it has none. */
    public static String errorMessage(Response<?> response) {
        try {
            APIError error = new Gson().fromJson(response.errorBody().string(), APIError.class);
            return error != null && error.details != null ? error.details.message : null;
        } catch (Exception e) {
            return null;
        }
    }
}
