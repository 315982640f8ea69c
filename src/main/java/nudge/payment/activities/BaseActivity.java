package nudge.payment.activities;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import pl.droidsonroids.gif.GifImageView;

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
}
