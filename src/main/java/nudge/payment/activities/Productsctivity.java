/*
 * Shows a list of products that the app's API returns page by page, and lets the user go back or
 * open AddProductActivity. initViews sets up the list and asks for the first page. It also wires a
 * scroll listener and a pull-to-refresh, and both of them call getProducts. Each page that is
 * answered is appended to the adapter, and the id of its last item becomes startingAfter for the
 * next request. hasMore and the loading flag decide whether reaching the end of the list asks for
 * more.
 */
package nudge.payment.activities;

import android.content.Intent;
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
import nudge.payment.adapter.ProductsListAdapter;
import nudge.payment.apis.AppApis;
import nudge.payment.model.GetProductsResponse;
import nudge.payment.model.ProductDataInfo;
import nudge.payment.util.Utils;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Productsctivity extends BaseActivity {

    @BindView(R.id.rv_products)
    RecyclerView rvProducts;

    @BindView(R.id.gif_progress)
    GifImageView gifProgress;
    @BindView(R.id.gif_bottom_progress)
    GifImageView gifBottomProgress;
    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout pullToRefreshLayout;
    /**
     * Each answered page is appended to it, and a pull-to-refresh empties it.
     */
    ProductsListAdapter productsListAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Null asks for the first page. After each non-empty page it holds the id of that page's last
     * item, which the next request sends and which the stale-answer check compares against.
     */
    String startingAfter = null;
    int visibleItemCount, pastVisiblesItems, totalItemCount;
    /**
     * Cleared when the end of the list is reached and set again when the page asked for there has
     * answered, so one page request is in flight at a time. With hasMore false nothing is asked
     * for until a pull-to-refresh starts over.
     */
    private boolean loading = true;
    /**
     * Taken from each answered page. While it is false, reaching the end of the list shows no
     * bottom spinner and sends no request.
     */
    boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products);
        ButterKnife.bind(this);
        initViews();

    }


    @OnClick({R.id.ll_back, R.id.tv_add})
    void submit(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_add:
                startActivity(new Intent(Productsctivity.this, AddProductActivity.class));
                break;
        }
    }

    private void initViews() {
        productsListAdapter = new ProductsListAdapter(Productsctivity.this);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvProducts.setLayoutManager(linearLayoutManager);
        rvProducts.setAdapter(productsListAdapter);
        getProducts(startingAfter);
        rvProducts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Only downward scrolls count, so layout passes with dy of zero and upward scrolls
                // never load a page.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // This is true once the last adapter item is on screen. For example, 5
                        // rows shown from position 15 of 20 items gives 5 + 15 = 20, which is >=
                        // 20.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Cleared first, so the scroll events that keep arriving while this
                            // page is fetched skip this block.
                            loading = false;
                            Log.v("...", "Last Item Wow !");
                            //Do pagination.. i.e. fetch new data
                            if (hasMore) {
                                gifBottomProgress.setVisibility(View.VISIBLE);
                                getProducts(startingAfter);


                            }

                        }
                    }
                }
            }
        });
        pullToRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The field is reset before the request, so the request's null cursor matches it
                // and any answer still due for an older cursor no longer does and is dropped.
                productsListAdapter.clear();
                startingAfter = null;
                loading = true;
                getProducts(startingAfter);
                // The swipe indicator is cleared at once, and the reload shows its progress
                // through gifProgress instead.
                pullToRefreshLayout.setRefreshing(false);
            }
        });
    }


    /**
     * The parameter is the cursor this request was sent with. The callbacks compare it to the
     * field of the same name and then advance that field, so keep the two apart.
     */
    public void getProducts(String startingAfter) {
        gifProgress.setVisibility(View.VISIBLE);
        Call<GetProductsResponse> call = AppApis.initialize().getProductsList(Utils.getAuthorizationHeader(), Utils.getStripeHeader(),
                Utils.getUserAgentHeader(), "true", "100", "data.product", startingAfter);
        call.enqueue(new Callback<GetProductsResponse>() {
            @Override
            public void onResponse(Call<GetProductsResponse> call, Response<GetProductsResponse> response) {
                // An answer to a page request that a pull-to-refresh has since replaced is dropped.
                if (!Objects.equals(startingAfter, Productsctivity.this.startingAfter)) {
                    return;
                }
                loading = true;

                if (response.isSuccessful()) {
                    GetProductsResponse getProductsResponse = response.body();
                    if (getProductsResponse != null && getProductsResponse.getData() != null) {

                        // An empty page adds nothing and leaves startingAfter as it was, but
                        // hasMore is still read from the body.
                        if (getProductsResponse.getData().size() > 0) {
                            List<ProductDataInfo> dataInfoList = getProductsResponse.getData();
                            productsListAdapter.addAll(dataInfoList);
                            Productsctivity.this.startingAfter = dataInfoList.get(dataInfoList.size() - 1).getId() + "";

                        }
                        hasMore = getProductsResponse.isHasMore();
                        // Both spinners are hidden here when the body and its data are present, and
                        // by pageFailed on an error response or a failure.
                        if (gifBottomProgress.getVisibility() == View.VISIBLE) {
                            gifBottomProgress.setVisibility(View.GONE);
                        }
                        hideProdressView(Productsctivity.this, gifProgress);
                    }
                } else {
                    pageFailed(gifProgress, gifBottomProgress, errorMessage(response));
                }

            }

            @Override
            public void onFailure(Call<GetProductsResponse> call, Throwable t) {
                t.printStackTrace();
                loading = true;
                pageFailed(gifProgress, gifBottomProgress, t.getMessage());
            }
        });
    }

}
