/*
 * Shows the merchant's Stripe payment links in a list that loads 20 at a time using a cursor.
 * getStripePaymentLink sends startingAfter, the id of the last link received, and its callback
 * appends the page, moves the cursor and records has_more. The scroll listener asks for the next
 * page when the last row comes into view, gated by the loading flag and hasMore. Pull-to-refresh
 * empties the adapter and starts again from a null cursor. These paths share the startingAfter,
 * loading and hasMore fields.
 */
package nudge.payment.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;
import java.util.Objects;

import nudge.payment.R;
import nudge.payment.adapter.StripePaymentLinksAdapter;
import nudge.payment.apis.AppApis;
import nudge.payment.model.GetPaymentLinksResponse;
import nudge.payment.util.Utils;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StripePaymentLinkActivity extends BaseActivity {

    @BindView(R.id.rv_stripe_payment_link)
    RecyclerView rvStripePaymentLink;

    @BindView(R.id.gif_progress)
    GifImageView gifProgress;

    @BindView(R.id.gif_bottom_progress)
    GifImageView gifBottomProgress;

    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout pullToRefreshLayout;

    StripePaymentLinksAdapter stripePaymentLinksAdapter;
    /**
     * Layout counts, refreshed on each downward scroll, used only to tell whether the last row is
     * on screen.
     */
    int visibleItemCount, pastVisiblesItems, totalItemCount;

    /**
     * Cursor for the next page. Null asks for the first page, and after each non-empty page it
     * holds that page's last id. It also tells which request is current.
     */
    String startingAfter = null;
    /**
     * Cleared at the end of the list and set again when the page asked for there has answered, so
     * one page request is in flight at a time. With hasMore false no further pages are requested
     * until a pull-to-refresh starts over.
     */
    private boolean loading = true;
    /**
     * Copied from each response's has_more. While it is false, reaching the end shows no bottom
     * spinner and sends no request.
     */
    boolean hasMore = true;
    LinearLayoutManager linearLayoutManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stripe_payment_link);
        ButterKnife.bind(this);
        initViews();
    }


    private void initViews() {
        stripePaymentLinksAdapter = new StripePaymentLinksAdapter(StripePaymentLinkActivity.this);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvStripePaymentLink.setLayoutManager(linearLayoutManager);
        rvStripePaymentLink.setAdapter(stripePaymentLinksAdapter);
        // The first page is requested with a null cursor before the scroll listener is attached.
        getStripePaymentLink(startingAfter);
        rvStripePaymentLink.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Only downward scrolls can reach the end, so upward ones skip the check.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // The end counts as reached when the first visible position plus the
                        // visible row count covers the item count. For example, with 20 items,
                        // first visible 15 and 5 rows on screen, 15 + 5 = 20 >= 20, so the next
                        // page is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            Log.v("...", "Last Item Wow !");
                            //Do pagination.. i.e. fetch new data
                            if (hasMore) {
                                // The bottom spinner is shown before the call, so
                                // getStripePaymentLink keeps the full-screen spinner hidden for
                                // this page.
                                gifBottomProgress.setVisibility(View.VISIBLE);
                                getStripePaymentLink(startingAfter);


                            }

                        }
                    }
                }
            }
        });
        pullToRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The adapter is emptied and the cursor reset before the request. The first page
                // then replaces the list, and an older answer still on its way no longer matches
                // the cursor and is dropped.
                stripePaymentLinksAdapter.clear();
                startingAfter = null;
                loading = true;
                getStripePaymentLink(startingAfter);
                // The pull indicator is hidden at once; the gif spinners show the progress
                // instead.
                pullToRefreshLayout.setRefreshing(false);
            }
        });
    }

    @OnClick(R.id.ll_back)
    void submit(View view) {
        // Only the back control is handled, and it closes the screen.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

        }
    }

    /**
     * The parameter shadows the field of the same name, so the callback can compare the cursor
     * this request was sent with against the field's current value.
     */
    public void getStripePaymentLink(String startingAfter) {

        // While a next page loads, the bottom spinner is already up, so the full-screen spinner
        // stays hidden; a first load or refresh shows the full-screen one.
        if (gifBottomProgress.getVisibility() == View.VISIBLE) {

            gifProgress.setVisibility(View.GONE);
        } else {

            gifProgress.setVisibility(View.VISIBLE);
        }

        Call<GetPaymentLinksResponse> call = AppApis.initialize().getStripePaymentLinks(Utils.getAuthorizationHeader(), Utils.getStripeHeader(),
                Utils.getUserAgentHeader(), Utils.getUniqueIndempotencyKey(), "20", startingAfter);
        call.enqueue(new Callback<GetPaymentLinksResponse>() {
            @Override
            public void onResponse(Call<GetPaymentLinksResponse> call, Response<GetPaymentLinksResponse> response) {
                // An answer to a page request that a pull-to-refresh has since replaced is dropped.
                if (!Objects.equals(startingAfter, StripePaymentLinkActivity.this.startingAfter)) {
                    return;
                }
                // The flag is restored before the status is checked, so a failed page can be
                // requested again on the next scroll to the end.
                loading = true;

                if (response.isSuccessful()) {
                    GetPaymentLinksResponse paymentLinksResponse = response.body();
                    if (paymentLinksResponse != null && paymentLinksResponse.paymentLinkInfoList != null) {

                        // An empty page leaves the cursor and the list unchanged, but has_more is
                        // still recorded.
                        if (paymentLinksResponse.paymentLinkInfoList.size() > 0) {
                            List<GetPaymentLinksResponse.PaymentLinkInfo> dataInfoList = paymentLinksResponse.paymentLinkInfoList;
                            // The last link's id becomes the cursor for the following request.
                            StripePaymentLinkActivity.this.startingAfter = dataInfoList.get(dataInfoList.size() - 1).id + "";
                            stripePaymentLinksAdapter.addAll(dataInfoList);

                        }
                        hasMore = paymentLinksResponse.has_more;
                        // Spinners are cleared here for a body with a list, and by pageFailed on an
                        // error response or a failure.
                        if (gifBottomProgress.getVisibility() == View.VISIBLE) {
                            gifBottomProgress.setVisibility(View.GONE);
                        }
                        hideProdressView(StripePaymentLinkActivity.this, gifProgress);
                    }
                } else {
                    pageFailed(gifProgress, gifBottomProgress, errorMessage(response));
                }

            }

            @Override
            public void onFailure(Call<GetPaymentLinksResponse> call, Throwable t) {
                // As in onResponse, the flag is restored so that scrolling to the end can retry.
                loading = true;
                pageFailed(gifProgress, gifBottomProgress, t.getMessage());
            }
        });
    }
}
