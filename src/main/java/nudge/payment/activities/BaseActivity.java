package nudge.payment.activities;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import nudge.payment.R;
import nudge.payment.model.APIError;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The base of the list screens and the add forms.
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

    /** Hides a list screen's spinners after a page request failed, and shows why. */
    public void pageFailed(GifImageView gifProgress, GifImageView gifBottomProgress, String message) {
        gifBottomProgress.setVisibility(View.GONE);
        hideProdressView(this, gifProgress);
        showError(message);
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

    /** The field's text, or null when it is blank so that it is left out of the request. */
    static String text(EditText editText) {
        String text = editText.getText().toString().trim();
        return text.isEmpty() ? null : text;
    }

    /**
     * Sends an add form's create request with its save button off. When the backend answers with
     * the new object a toast says so and the form closes; otherwise the error is shown.
     */
    <T> void sendCreate(Call<T> create, final View saveButton, final int createdMessage) {
        saveButton.setEnabled(false);
        create.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                saveButton.setEnabled(true);
                if (response.isSuccessful()) {
                    Toast.makeText(BaseActivity.this, createdMessage, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    showError(errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                saveButton.setEnabled(true);
                showError(t.getMessage());
            }
        });
    }
}
