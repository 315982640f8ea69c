package nudge.payment.activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import nudge.payment.R;
import nudge.payment.adapter.CouponsAdapter;
import nudge.payment.apis.AppApis;
import nudge.payment.model.GetCouponResponse;
import nudge.payment.util.Utils;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists coupons 20 at a time. Scrolling to the end loads the next page, and pull-to-refresh
 * starts again from the first page.
 */
public class CouponsActivity extends BaseActivity {

    RecyclerView rvCoupons;
    GifImageView gifProgress;
    GifImageView gifBottomProgress;
    SwipeRefreshLayout pullToRefreshLayout;

    CouponsAdapter couponsAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Id of the last coupon loaded, sent as the page cursor. Null asks for the first page.
     */
    String startingAfter = null;
    private boolean loading = true;
    boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons);
        rvCoupons = findViewById(R.id.rv_coupons);
        gifProgress = findViewById(R.id.gif_progress);
        gifBottomProgress = findViewById(R.id.gif_bottom_progress);
        pullToRefreshLayout = findViewById(R.id.pullToRefresh);
        findViewById(R.id.ll_back).setOnClickListener(view -> finish());
        initViews();
    }

    private void initViews() {
        couponsAdapter = new CouponsAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvCoupons.setLayoutManager(linearLayoutManager);
        rvCoupons.setAdapter(couponsAdapter);
        getCoupons(startingAfter);
        rvCoupons.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && loading && linearLayoutManager.getChildCount()
                        + linearLayoutManager.findFirstVisibleItemPosition() >= linearLayoutManager.getItemCount()) {
                    loading = false;
                    if (hasMore) {
                        loading = true;
                        gifBottomProgress.setVisibility(View.VISIBLE);
                        getCoupons(startingAfter);
                    }
                }
            }
        });
        pullToRefreshLayout.setOnRefreshListener(() -> {
            couponsAdapter.clear();
            startingAfter = null;
            loading = true;
            getCoupons(startingAfter);
            pullToRefreshLayout.setRefreshing(false);
        });
    }

    public void getCoupons(String startingAfter) {
        gifProgress.setVisibility(gifBottomProgress.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        AppApis.initialize().getCoupons(Utils.getAuthorizationHeader(), Utils.getStripeHeader(),
                Utils.getUserAgentHeader(), Utils.getUniqueIndempotencyKey(), "20", startingAfter).enqueue(new Callback<GetCouponResponse>() {
            @Override
            public void onResponse(Call<GetCouponResponse> call, Response<GetCouponResponse> response) {
                GetCouponResponse couponResponse = response.body();
                if (response.isSuccessful() && couponResponse != null && couponResponse.couponInfoList != null) {
                    List<GetCouponResponse.CouponInfo> list = couponResponse.couponInfoList;
                    if (list.size() > 0) {
                        CouponsActivity.this.startingAfter = list.get(list.size() - 1).id;
                        couponsAdapter.addAll(list);
                    }
                    hasMore = couponResponse.has_more;
                }
                gifBottomProgress.setVisibility(View.GONE);
                hideProdressView(CouponsActivity.this, gifProgress);
            }

            @Override
            public void onFailure(Call<GetCouponResponse> call, Throwable t) {
                gifBottomProgress.setVisibility(View.GONE);
                hideProdressView(CouponsActivity.this, gifProgress);
            }
        });
    }
}
