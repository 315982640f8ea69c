package nudge.payment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

/**
 * The start command (see README), not a test: Robolectric is the host. It starts the backend
 * stand-in, opens the launcher activity (or the one named by -Dstart.activity) and follows the
 * screens it opens; with -Dstart.signin=EMAIL:PASSWORD it submits the welcome page's form as the
 * web view would, and reports a refusal to the web view's client as the web view does. It saves a
 * screenshot of the last screen (its dialog, if one shows) as target/screen.png and prints its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start(Integer.getInteger("start.port", 0));
        System.setProperty(PocketVendorClient.BACKEND_URL_PROPERTY, backend.baseUrl());
        System.out.println("Backend stand-in: " + backend.baseUrl());
        try {
            String name = System.getProperty("start.activity", "nudge.payment.activities.AmountActivity");
            Activity activity = open(new Intent().setClassName("nudge.payment", name));
            String signIn = System.getProperty("start.signin");
            WebView webView = activity.findViewById(R.id.web_view);
            if (signIn != null && webView != null) {
                String[] parts = signIn.split(":", 2);
                String page = shadowOf(webView).getLastLoadedUrl();
                HttpURLConnection answer = AppTestSupport.submitSignInForm(page, parts[0], parts[1]);
                System.out.println("Sign-in answered " + answer.getResponseCode());
                String callback = answer.getHeaderField("Location");
                if (callback != null) {
                    shadowOf(webView).getWebViewClient().onPageFinished(webView, callback);
                } else {
                    AppTestSupport.failPage(webView, page, answer.getResponseCode(), true);
                }
                activity = follow(activity);
            }
            AppTestSupport.waitFor(() -> true);
            Dialog dialog = ShadowDialog.getLatestDialog();
            View screen = (dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow()).getDecorView();
            System.out.println("Screen: " + activity.getClass().getName());
            webView = activity.findViewById(R.id.web_view);
            if (webView != null) {
                System.out.println("Web page: " + shadowOf(webView).getLastLoadedUrl());
            }
            printTexts(screen);
            File png = new File("target/screen.png");
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            backend.stop();
        }
    }

    /** Starts an activity and follows the activities it starts in its place. */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return follow(Robolectric.buildActivity(type, intent).setup().get());
    }

    private static Activity follow(Activity activity) throws ClassNotFoundException {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null && activity.isFinishing() ? open(next) : activity;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
