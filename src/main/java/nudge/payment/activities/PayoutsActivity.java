package nudge.payment.activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Collections;
import java.util.List;

import nudge.payment.R;
import nudge.payment.adapter.PayoutsAdapter;
import nudge.payment.apis.AppApis;
import nudge.payment.model.GetPayoutResponse;
import nudge.payment.util.Utils;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists payouts 20 at a time; a row opens PayoutDetailActivity. Scrolling to the end loads the next page, and pull-to-refresh
 * starts again from the first page.
 */
public class PayoutsActivity extends BaseActivity {

    RecyclerView rvPayouts;
    GifImageView gifProgress;
    GifImageView gifBottomProgress;
    SwipeRefreshLayout pullToRefreshLayout;

    PayoutsAdapter payoutsAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Id of the last payout loaded, sent as the page cursor. Null asks for the first page.
     */
    String startingAfter = null;
    private boolean loading = true;
    boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payouts);
        rvPayouts = findViewById(R.id.rv_payouts);
        gifProgress = findViewById(R.id.gif_progress);
        gifBottomProgress = findViewById(R.id.gif_bottom_progress);
        pullToRefreshLayout = findViewById(R.id.pullToRefresh);
        findViewById(R.id.ll_back).setOnClickListener(view -> finish());
        initViews();
    }

    private void initViews() {
        payoutsAdapter = new PayoutsAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvPayouts.setLayoutManager(linearLayoutManager);
        rvPayouts.setAdapter(payoutsAdapter);
        getPayouts(startingAfter);
        rvPayouts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && loading && linearLayoutManager.getChildCount()
                        + linearLayoutManager.findFirstVisibleItemPosition() >= linearLayoutManager.getItemCount()) {
                    loading = false;
                    if (hasMore) {
                        loading = true;
                        gifBottomProgress.setVisibility(View.VISIBLE);
                        getPayouts(startingAfter);
                    }
                }
            }
        });
        pullToRefreshLayout.setOnRefreshListener(() -> {
            payoutsAdapter.clear();
            startingAfter = null;
            loading = true;
            getPayouts(startingAfter);
            pullToRefreshLayout.setRefreshing(false);
        });
    }

    public void getPayouts(String startingAfter) {
        gifProgress.setVisibility(gifBottomProgress.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        // The payout model reads destination as an object, so it is expanded.
        AppApis.initialize().getPayouts(Utils.getAuthorizationHeader(), Utils.getStripeHeader(),
                Utils.getUserAgentHeader(), Utils.getUniqueIndempotencyKey(), "20",
                Collections.singletonList("data.destination"), startingAfter).enqueue(new Callback<GetPayoutResponse>() {
            @Override
            public void onResponse(Call<GetPayoutResponse> call, Response<GetPayoutResponse> response) {
                GetPayoutResponse payoutResponse = response.body();
                if (response.isSuccessful() && payoutResponse != null && payoutResponse.payoutsData != null) {
                    List<GetPayoutResponse.PayoutsData> list = payoutResponse.payoutsData;
                    if (list.size() > 0) {
                        PayoutsActivity.this.startingAfter = list.get(list.size() - 1).id;
                        payoutsAdapter.addAll(list);
                    }
                    hasMore = payoutResponse.has_more;
                }
                gifBottomProgress.setVisibility(View.GONE);
                hideProdressView(PayoutsActivity.this, gifProgress);
            }

            @Override
            public void onFailure(Call<GetPayoutResponse> call, Throwable t) {
                gifBottomProgress.setVisibility(View.GONE);
                hideProdressView(PayoutsActivity.this, gifProgress);
            }
        });
    }
}
