/*
 * Lists subscriptions, narrowed to the customer passed in the intent when one is given, and loads
 * them page by page as the user scrolls down. onCreate reads the optional customer and calls
 * initViews. initViews requests the first page and installs the scroll and pull-to-refresh
 * listeners. Each answer from getSubscription appends rows to the adapter, moves the startingAfter
 * cursor to the last row's id and copies has_more into hasMore. The listeners and callbacks share
 * loading, hasMore and startingAfter, and these decide whether and from where the next page is
 * asked for.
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

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import nudge.payment.R;
import nudge.payment.adapter.SubscriptionAdapter;
import nudge.payment.apis.AppApis;
import nudge.payment.model.GetCustomerResponse;
import nudge.payment.model.GetSubscriptionResponse;
import nudge.payment.util.Utils;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on BaseActivity for hideProdressView, pageFailed and errorMessage, which close each
 * request's view updates.
 */
public class SubscriptionActivity extends BaseActivity {

    @BindView(R.id.rv_subscription)
    RecyclerView rvSubscription;
    @BindView(R.id.gif_progress)
    GifImageView gifProgress;

    @BindView(R.id.gif_bottom_progress)
    GifImageView gifBottomProgress;

    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout pullToRefreshLayout;


    /**
     * Holds the rows of every page loaded so far; only a pull-to-refresh empties it.
     */
    SubscriptionAdapter subscriptionAdapter;
    /**
     * Cleared once the end of the list is reached, and set again when the page asked for there
     * has answered, so one page request is in flight at a time. With hasMore false nothing is
     * asked for until a pull-to-refresh starts over.
     */
    private boolean loading = true;
    /**
     * Written by the scroll listener on each downward scroll and read only there, right after.
     */
    int pastVisiblesItems;
    int visibleItemCount;
    int totalItemCount;
    /**
     * Kept as a field so the scroll listener can ask it for the visible positions.
     */
    LinearLayoutManager linearLayoutManager;
    /**
     * Stays null when the intent has no customerInfo extra; a refresh reads the customer id from
     * it again.
     */
    GetCustomerResponse.CustomerInfo customerInfo;
    /**
     * Mirrors has_more from the last page that came back with a list; it starts true so the first
     * scroll to the end may ask for more.
     */
    boolean hasMore = true;
    String customerId = null;
    /**
     * Id of the last row received, sent as the cursor for the next page; null asks for the first
     * page.
     */
    String startingAfter = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        ButterKnife.bind(this);
        // Without the extra, customerId stays null and the request goes out without a customer.
        if (getIntent().hasExtra("customerInfo")) {
            customerInfo =(GetCustomerResponse.CustomerInfo) getIntent().getSerializableExtra("customerInfo");

            if (customerInfo != null){
                customerId = customerInfo.id;
            }
        }

        initViews();

    }

    private void initViews() {

        subscriptionAdapter = new SubscriptionAdapter(SubscriptionActivity.this);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvSubscription.setLayoutManager(linearLayoutManager);
        rvSubscription.setAdapter(subscriptionAdapter);

        // Asks for the first page with a null cursor before the scroll listener exists, so the
        // first screenful does not depend on scrolling.
        getSubscription(customerId,startingAfter);
        rvSubscription.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Upward scrolls and layout passes with dy of zero never trigger paging.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        // The end is reached when the first visible position plus the number of
                        // attached children covers the item count. For example, first visible 15
                        // with 5 children and 20 items gives 20 >= 20, so the next page is asked
                        // for.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            Log.v("...", "Last Item Wow !");
                            //Do pagination.. i.e. fetch new data
                            if (hasMore){
                                // Shows the footer spinner only while a further page is in flight;
                                // the success path hides it again.
                                gifBottomProgress.setVisibility(View.VISIBLE);
                                getSubscription(customerId,startingAfter);
                            }
                        }
                    }
                }
            }
        });


        pullToRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Empties the list first so the fresh first page is not appended below the old
                // rows.
                subscriptionAdapter.clear();

                startingAfter = null;
                loading = true;
                // A screen opened for one customer keeps listing only that customer's
                // subscriptions.
                customerId = customerInfo != null ? customerInfo.id : null;
                getSubscription(customerId,startingAfter);
                // Stops the swipe indicator at once; gifProgress, shown by getSubscription, marks
                // the load that is still running.
                pullToRefreshLayout.setRefreshing(false);

            }
        });
    }

    @OnClick({R.id.ll_back})
    void submit(View view) {
        // ll_back is the only view bound to this handler, so a click always finishes the activity.
        switch (view.getId()) {

            case R.id.ll_back: {
                finish();
            }
            break;

            default:
                break;


        }
    }


    /**
     * Takes the cursor as a parameter, so the callback can compare the value it was sent with
     * against the field and spot a replaced request.
     */
    public void getSubscription(String customerId, String startingAfter) {

        // The top spinner shows for every request, paging ones included.
        gifProgress.setVisibility(View.VISIBLE);
        // Asks for each subscription's customer and latest invoice to come back inline rather than
        // as bare ids.
        String[] exp = {"data.customer","data.latest_invoice"};
        final List<String> expand = Arrays.asList(exp);
        // Builds the headers through Utils on every call, including a freshly fetched idempotency
        // key, and passes customerId and the cursor alongside the fixed arguments.
        Call<GetSubscriptionResponse> call = AppApis.initialize().getSubscription(
                Utils.getAuthorizationHeader(),Utils.getStripeHeader(),Utils.getUserAgentHeader(),
                Utils.getUniqueIndempotencyKey(),"20","all",expand,customerId,startingAfter);
        call.enqueue(new Callback<GetSubscriptionResponse>() {
            @Override
            public void onResponse(Call<GetSubscriptionResponse> call, Response<GetSubscriptionResponse> response) {
                // An answer to a page request that a pull-to-refresh has since replaced is dropped.
                if (!Objects.equals(startingAfter, SubscriptionActivity.this.startingAfter)) {
                    return;
                }
                // Lets the scroll listener trigger paging again now that this page has answered.
                loading = true;

                if (response.isSuccessful()) {
                    GetSubscriptionResponse listResponse  = response.body();

                    if (listResponse != null && listResponse.subscriptionInfoList != null) {

                        // An empty page leaves the cursor where it was, but hasMore is still
                        // updated below.
                        if (listResponse.subscriptionInfoList.size() > 0){
                            List<GetSubscriptionResponse.SubscriptionInfo> list =listResponse.subscriptionInfoList;

                            subscriptionAdapter.addAll(list);
                            // Concatenating with "" turns the id into a String. For example, a
                            // page ending with id "x20" makes the next request start after "x20".
                            SubscriptionActivity.this.startingAfter = list.get(list.size()-1).id+"";

                        }

                        hasMore = listResponse.has_more;

                        if (gifBottomProgress.getVisibility() == View.VISIBLE){

                            gifBottomProgress.setVisibility(View.GONE);
                        }
                        // Runs only when the body carried a list; a null body or null list skips
                        // all of the view updates here.
                        hideProdressView(SubscriptionActivity.this, gifProgress);
                    }

                } else {
                    // A non-2xx status goes to pageFailed with the text that errorMessage draws
                    // from the response.
                    pageFailed(gifProgress, gifBottomProgress, errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<GetSubscriptionResponse> call, Throwable t) {
                // A transport failure also re-arms paging, so scrolling to the end again retries
                // the same cursor.
                loading = true;
                pageFailed(gifProgress, gifBottomProgress, t.getMessage());
            }
        });
    }


}
