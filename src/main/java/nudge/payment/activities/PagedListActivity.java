package nudge.payment.activities;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;
import java.util.Objects;

import nudge.payment.R;
import nudge.payment.model.CommonResponse;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A list screen with a back row, GIF progress and pull to refresh, which loads pages of 20.
 * Scrolling to the end loads the next page, and pull-to-refresh starts again from the first page.
 */
public abstract class PagedListActivity<T extends CommonResponse, I> extends BaseActivity {

    RecyclerView recyclerView;
    GifImageView gifProgress;
    GifImageView gifBottomProgress;
    SwipeRefreshLayout pullToRefreshLayout;
    LinearLayoutManager linearLayoutManager;
    /**
     * Id of the last row loaded, sent as the page cursor. Null asks for the first page.
     */
    String startingAfter = null;
    /** Cleared at the end of the list and set again when that page has answered: one request at a time. */
    private boolean loading = true;
    boolean hasMore = true;

    /** Asks the backend for the page of 20 that follows startingAfter. */
    protected abstract Call<T> requestPage(String startingAfter);

    /** The page's rows, or null when the answer has none. */
    protected abstract List<I> rowsOf(T page);

    protected abstract String idOf(I row);

    protected abstract void addRows(List<I> rows, boolean firstPage);

    protected abstract void clearList();

    /** Shows the layout, binds its list to the adapter and loads the first page. */
    protected void initList(int layout, int listId, RecyclerView.Adapter<?> adapter) {
        setContentView(layout);
        recyclerView = findViewById(listId);
        gifProgress = findViewById(R.id.gif_progress);
        gifBottomProgress = findViewById(R.id.gif_bottom_progress);
        pullToRefreshLayout = findViewById(R.id.pullToRefresh);
        findViewById(R.id.ll_back).setOnClickListener(view -> finish());
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        loadPage(startingAfter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && loading && linearLayoutManager.getChildCount()
                        + linearLayoutManager.findFirstVisibleItemPosition() >= linearLayoutManager.getItemCount()) {
                    loading = false;
                    if (hasMore) {
                        gifBottomProgress.setVisibility(View.VISIBLE);
                        loadPage(startingAfter);
                    }
                }
            }
        });
        pullToRefreshLayout.setOnRefreshListener(() -> {
            clearList();
            startingAfter = null;
            loading = true;
            loadPage(startingAfter);
            pullToRefreshLayout.setRefreshing(false);
        });
    }

    void loadPage(final String startingAfter) {
        gifProgress.setVisibility(gifBottomProgress.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        requestPage(startingAfter).enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // An answer to a page request that a pull-to-refresh has since replaced is dropped.
                if (!Objects.equals(startingAfter, PagedListActivity.this.startingAfter)) {
                    return;
                }
                loading = true;
                if (!response.isSuccessful()) {
                    pageFailed(gifProgress, gifBottomProgress, errorMessage(response));
                    return;
                }
                T page = response.body();
                List<I> rows = page != null ? rowsOf(page) : null;
                if (rows != null) {
                    if (rows.size() > 0) {
                        PagedListActivity.this.startingAfter = idOf(rows.get(rows.size() - 1));
                        addRows(rows, startingAfter == null);
                    }
                    hasMore = page.has_more;
                }
                gifBottomProgress.setVisibility(View.GONE);
                hideProdressView(PagedListActivity.this, gifProgress);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                loading = true;
                pageFailed(gifProgress, gifBottomProgress, t.getMessage());
            }
        });
    }
}
