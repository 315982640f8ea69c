package nudge.payment.activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Collections;
import java.util.List;

import nudge.payment.R;
import nudge.payment.adapter.InvoicesAdapter;
import nudge.payment.apis.AppApis;
import nudge.payment.model.GetInvoicesResponse;
import nudge.payment.util.Utils;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists invoices 20 at a time. Scrolling to the end loads the next page, and pull-to-refresh
 * starts again from the first page.
 */
public class InvoicesActivity extends BaseActivity {

    RecyclerView rvInvoices;
    GifImageView gifProgress;
    GifImageView gifBottomProgress;
    SwipeRefreshLayout pullToRefreshLayout;

    InvoicesAdapter invoicesAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Id of the last invoice loaded, sent as the page cursor. Null asks for the first page.
     */
    String startingAfter = null;
    private boolean loading = true;
    boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoices);
        rvInvoices = findViewById(R.id.rv_invoices);
        gifProgress = findViewById(R.id.gif_progress);
        gifBottomProgress = findViewById(R.id.gif_bottom_progress);
        pullToRefreshLayout = findViewById(R.id.pullToRefresh);
        findViewById(R.id.ll_back).setOnClickListener(view -> finish());
        initViews();
    }

    private void initViews() {
        invoicesAdapter = new InvoicesAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvInvoices.setLayoutManager(linearLayoutManager);
        rvInvoices.setAdapter(invoicesAdapter);
        getInvoices(startingAfter);
        rvInvoices.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && loading && linearLayoutManager.getChildCount()
                        + linearLayoutManager.findFirstVisibleItemPosition() >= linearLayoutManager.getItemCount()) {
                    loading = false;
                    if (hasMore) {
                        loading = true;
                        gifBottomProgress.setVisibility(View.VISIBLE);
                        getInvoices(startingAfter);
                    }
                }
            }
        });
        pullToRefreshLayout.setOnRefreshListener(() -> {
            invoicesAdapter.clear();
            startingAfter = null;
            loading = true;
            getInvoices(startingAfter);
            pullToRefreshLayout.setRefreshing(false);
        });
    }

    public void getInvoices(String startingAfter) {
        gifProgress.setVisibility(gifBottomProgress.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        // The invoice model reads payment_intent as an object, so it is expanded.
        AppApis.initialize().getInvoices(Utils.getAuthorizationHeader(), Utils.getStripeHeader(),
                Utils.getUserAgentHeader(), Utils.getUniqueIndempotencyKey(), "20",
                Collections.singletonList("data.payment_intent"), startingAfter).enqueue(new Callback<GetInvoicesResponse>() {
            @Override
            public void onResponse(Call<GetInvoicesResponse> call, Response<GetInvoicesResponse> response) {
                GetInvoicesResponse invoicesResponse = response.body();
                if (response.isSuccessful() && invoicesResponse != null && invoicesResponse.invoiceInfoList != null) {
                    List<GetInvoicesResponse.InvoiceInfo> list = invoicesResponse.invoiceInfoList;
                    if (list.size() > 0) {
                        InvoicesActivity.this.startingAfter = list.get(list.size() - 1).id;
                        invoicesAdapter.addAll(list);
                    }
                    hasMore = invoicesResponse.has_more;
                }
                gifBottomProgress.setVisibility(View.GONE);
                hideProdressView(InvoicesActivity.this, gifProgress);
            }

            @Override
            public void onFailure(Call<GetInvoicesResponse> call, Throwable t) {
                gifBottomProgress.setVisibility(View.GONE);
                hideProdressView(InvoicesActivity.this, gifProgress);
            }
        });
    }
}
