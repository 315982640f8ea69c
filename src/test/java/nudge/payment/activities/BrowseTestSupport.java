package nudge.payment.activities;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import nudge.payment.AppTestSupport;
import nudge.payment.R;

import org.junit.Before;

/** Signs in for each test; reads, scrolls and refreshes the browse screens' lists, and seeds the backend over HTTP. */
abstract class BrowseTestSupport extends AppTestSupport {

    @Before
    public void signInAsMerchant() {
        signIn(TOKEN);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Waits for the first answer: the list has rows and the spinner is gone. */
    static RecyclerView loaded(Activity activity, int id) {
        RecyclerView list = list(activity, id);
        waitFor(() -> rows(list) > 0 && activity.findViewById(R.id.gif_progress).getVisibility() == View.GONE);
        return list;
    }

    /** Binds the row at position through the screen's adapter and returns its view. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The texts of a row's visible text views, joined with " | ". */
    static String rowText(RecyclerView list, int position) {
        StringBuilder text = new StringBuilder();
        collect(row(list, position), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(text.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    static String allRows(RecyclerView list) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < rows(list); i++) {
            text.append(rowText(list, i)).append('\n');
        }
        return text.toString();
    }

    /** Lays the list out on a phone-sized area and scrolls down to its last row, as a user does. */
    static void scrollToEnd(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.scrollBy(0, 1_000_000);
    }

    /** Pulls the list down: runs the refresh listener as the swipe gesture does. */
    static void pullToRefresh(Activity activity) throws Exception {
        SwipeRefreshLayout layout = activity.findViewById(R.id.pullToRefresh);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Creates an object on the backend directly, e.g. post("tax_rates", "display_name=VAT&..."). */
    void post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + "v3/stripe/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Authorization", "Bearer " + TOKEN);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != 200) {
            throw new AssertionError(path + " answered " + connection.getResponseCode());
        }
        connection.disconnect();
    }
}
