/*
 * Lists tax rates page by page and opens the screen for adding one from the tv_add view. initViews
 * requests the first page and installs a scroll listener and a pull-to-refresh listener.
 * getTaxRates advances the startingAfter cursor to the last row's id, and its has_more copy
 * decides whether a scroll to the end asks again. The loading flag blocks a second page request
 * until the one in flight answers or fails, and a refresh resets the cursor and the flag before
 * reloading.
 */
package nudge.payment.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;
import java.util.Objects;

import nudge.payment.R;
import nudge.payment.adapter.TaxRatesAdapter;
import nudge.payment.apis.AppApis;
import nudge.payment.model.GetTaxRatesResponse;
import nudge.payment.util.Utils;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaxRatesActivity extends BaseActivity {

    @BindView(R.id.rv_tax_rates)
    RecyclerView rvTaxRates;

    @BindView(R.id.gif_progress)
    GifImageView gifProgress;

    @BindView(R.id.gif_bottom_progress)
    GifImageView gifBottomProgress;

    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout pullToRefreshLayout;

    @BindView(R.id.ll_back)
    LinearLayout llBack;

     /**
      * Keeps the rows of all loaded pages; only a pull-to-refresh clears it.
      */
     TaxRatesAdapter taxRatesAdapter;
    /**
     * Cleared once the end of the list is reached, and set again when the page asked for there
     * has answered, so one page request is in flight at a time. With hasMore false nothing is
     * asked for until a pull-to-refresh starts over.
     */
    private boolean loading =true;
    /**
     * Scratch values filled by the scroll listener on each downward scroll.
     */
    int pastVisiblesItems;
    int visibleItemCount;
    int totalItemCount;
    LinearLayoutManager linearLayoutManager;
    /**
     * Holds has_more from the last page that came back with a list.
     */
    boolean hasMore =true;
    /**
     * Id of the last loaded rate, used as the next cursor; null asks for the first page.
     */
    String startingAfter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tax_rates);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {

        taxRatesAdapter = new TaxRatesAdapter(TaxRatesActivity.this);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvTaxRates.setLayoutManager(linearLayoutManager);
        rvTaxRates.setAdapter(taxRatesAdapter);
        // The first page is requested with a null cursor before any scrolling happens.
        getTaxRates(startingAfter);

        rvTaxRates.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        // Fires once the last row is on screen. For example, 6 children from
                        // position 14 with 20 items gives 20 >= 20.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            Log.v("...", "Last Item Wow !");
                            //Do pagination.. i.e. fetch new data
                            if (hasMore){
                                // Showing the footer spinner before the call makes getTaxRates
                                // keep the top spinner hidden for this page.
                                gifBottomProgress.setVisibility(View.VISIBLE);
                                getTaxRates(startingAfter);
                            }
                        }
                    }
                }
            }
        });


        pullToRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears old rows so the reloaded first page does not follow them.
                taxRatesAdapter.clear();

                startingAfter = null;
                loading = true;
                getTaxRates(startingAfter);
                // Ends the swipe indicator right away; progress from here on shows through
                // gifProgress.
                pullToRefreshLayout.setRefreshing(false);

            }
        });
    }

    @OnClick({R.id.ll_back,R.id.tv_add})
    void submit(View view) {
        switch (view.getId()) {

            // Opens the add screen on top of this one; when the user comes back, this list is not
            // reloaded unless they pull to refresh.
            case R.id.tv_add: {
              startActivity(new Intent(TaxRatesActivity.this,AddTaxRatesActivity.class));
            }
            break;
            case R.id.ll_back: {
                finish();
            }
            break;

            default:
                break;


        }
    }

    /**
     * The cursor arrives as a parameter so the callback can tell whether a refresh has replaced it
     * in the meantime.
     */
    public void getTaxRates(String startingAfter) {

        // A paging request shows only the footer spinner, while any other request shows the top
        // one.
        if (gifBottomProgress.getVisibility()==View.VISIBLE){
            gifProgress.setVisibility(View.GONE);
        }else {

            gifProgress.setVisibility(View.VISIBLE);
        }


        // Gets the headers from Utils on every call, including a new idempotency key, and adds the
        // cursor after the fixed arguments.
        Call<GetTaxRatesResponse> call = AppApis.initialize().getTaxRates(
                Utils.getAuthorizationHeader(),Utils.getStripeHeader(),
                Utils.getUserAgentHeader(),Utils.getUniqueIndempotencyKey(),
                "20","true",startingAfter);
        call.enqueue(new Callback<GetTaxRatesResponse>() {
            @Override
            public void onResponse(Call<GetTaxRatesResponse> call, Response<GetTaxRatesResponse> response) {
                // An answer to a page request that a pull-to-refresh has since replaced is dropped.
                if (!Objects.equals(startingAfter, TaxRatesActivity.this.startingAfter)) {
                    return;
                }
                // Re-enables scroll-triggered paging for the next end-of-list scroll.
                loading = true;

                if (response.isSuccessful()) {
                    GetTaxRatesResponse taxRatesResponse = response.body();
                    if (taxRatesResponse != null && taxRatesResponse.taxRatesInfo != null) {

                        // An empty page keeps the cursor, but has_more is still copied below.
                        if (taxRatesResponse.taxRatesInfo.size() > 0){
                            List<GetTaxRatesResponse.TaxRatesInfo> list =taxRatesResponse.taxRatesInfo;
                            // The cursor becomes the last row's id as a String, taken before the
                            // rows are added.
                            TaxRatesActivity.this.startingAfter = list.get(list.size()-1).id+"";
                            taxRatesAdapter.addAll(list);

                        }

                        hasMore = taxRatesResponse.has_more;

                        if (gifBottomProgress.getVisibility() == View.VISIBLE){

                            gifBottomProgress.setVisibility(View.GONE);
                        }

                        // Reached only when the body and its list are both non-null.
                        hideProdressView(TaxRatesActivity.this,gifProgress);
                    }

                } else {
                    // Unsuccessful statuses are reported through pageFailed with the message
                    // errorMessage extracts.
                    pageFailed(gifProgress, gifBottomProgress, errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<GetTaxRatesResponse> call, Throwable t) {
                // Re-arms paging after a transport error, so the next scroll to the end retries
                // from the same cursor.
                loading = true;
                pageFailed(gifProgress, gifBottomProgress, t.getMessage());
            }
        });
    }
}
