/*
 * Shows a customer list that is filled 100 records per request and paged by a cursor, with a
 * search field whose cancel and clear controls only change the field and the views around it, plus
 * pull-to-refresh. initViews binds the adapter and listeners and asks for the first page with a
 * null cursor. The scroll listener asks for the next page when the last row comes into view, and
 * each answer appends its rows, moves startingAfter to the last id and updates hasMore. A
 * pull-to-refresh empties the adapter and restarts from a null cursor. The loading flag keeps page
 * requests one at a time.
 */
package nudge.payment.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import nudge.payment.R;
import nudge.payment.adapter.CustomerAdapter;
import nudge.payment.apis.AppApis;
import nudge.payment.model.GetCustomerResponse;
import nudge.payment.util.Utils;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomersActivity extends BaseActivity {
    //View Elements
    @BindView(R.id.rv_customer)
    RecyclerView rvCustomer;
    @BindView(R.id.gif_progress)
    GifImageView gifProgress;

    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @BindView(R.id.tv_add)
    AppCompatTextView tvAdd;

    @BindView(R.id.ll_close)
    LinearLayout llClose;

    @BindView(R.id.tv_cancel)
    AppCompatTextView tvCancel;

    @BindView(R.id.et_search)
    AppCompatEditText etSearch;

    @BindView(R.id.gif_bottom_progress)
    GifImageView gifBottomProgress;

    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout pullToRefreshLayout;

    CustomerAdapter customerAdapter;
    /**
     * Cursor sent with each page request: the id of the last customer received so far, or null to
     * ask for the first page.
     */
    String startingAfter = null;
    LinearLayoutManager linearLayoutManager;
    /**
     * The scroll listener only requests a page while this is true. It is cleared at the bottom of
     * the list and set again when the page asked for there has answered, so one page request is
     * in flight at a time.
     */
    private boolean loading = true;
    /**
     * Scratch values that the scroll listener refreshes on each downward scroll.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;

    /**
     * Copied from the last response's has_more. Once it is false, reaching the bottom leaves
     * loading false, so scrolling requests no more pages until a pull-to-refresh starts over.
     */
    boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customers);
        // Binding runs before initViews, and a View keeps only one click listener, so the
        // setOnClickListener calls below for tv_cancel and ll_close replace the ones bound through
        // submit.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        customerAdapter = new CustomerAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCustomer.setLayoutManager(linearLayoutManager);
        rvCustomer.setAdapter(customerAdapter);

        // Cancel turns focusability off, so a tap has to turn it back on before the field can take
        // focus and the keyboard can open.
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvCancel.setVisibility(View.VISIBLE);
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                showKeyboard(etSearch);
            }
        });

        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    tvCancel.setVisibility(View.VISIBLE);
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
                // Dropping focusability takes focus away from the field, which leaves it closed
                // until the next tap.
                etSearch.setFocusable(false);
                llClose.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                hideKeyboard(etSearch);
            }
        });

        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button shows while the field holds text, and hides once it is empty.
                if (charSequence.length() > 0) {
                    llClose.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.VISIBLE);
                } else {
                    llClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // First page. The scroll listener is added after this call, so rows arriving later are
        // what let scrolling reach the bottom.
        getCustomers(startingAfter);

        rvCustomer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) //check for scroll down
                {

                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        // The bottom is reached when the rows already scrolled past plus the rows
                        // on screen cover the adapter. For example, 92 scrolled past plus 8
                        // visible with 100 loaded gives 100 >= 100, so the next page is asked for
                        // with the stored cursor.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            Log.v("...", "Last Item Wow !");
                            // When hasMore is false the flag stays cleared, so later scrolls do
                            // nothing.
                            if (hasMore) {
                                gifBottomProgress.setVisibility(View.VISIBLE);
                                getCustomers(startingAfter);
                            }
                        }
                    }
                }
            }
        });


        pullToRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                customerAdapter.clear();
                startingAfter = null;
                loading = true;
                getCustomers(startingAfter);
                // The swipe indicator stops at once, and the wait is shown by the progress views
                // that getCustomers switches.
                pullToRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    private void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @OnClick({R.id.ll_back, R.id.tv_cancel, R.id.tv_add, R.id.ll_close})
    void submit(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                startActivity(new Intent(this, AddCustomerActivity.class));
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * A paging request already shows the bottom progress GIF, so the full-screen one is shown only
     * for a first page or a refresh. The request asks for a page of 100 and for each customer's
     * default source and default payment method to come back expanded rather than as bare ids.
     */
    public void getCustomers(String startingAfter) {
        if (gifBottomProgress.getVisibility() == View.VISIBLE) {
            gifProgress.setVisibility(View.GONE);
        } else {
            gifProgress.setVisibility(View.VISIBLE);
        }
        String[] expand = new String[2];
        expand[0] = "data.default_source";
        expand[1] = "data.invoice_settings.default_payment_method";
        AppApis.initialize().getCustomers(Utils.getAuthorizationHeader(),
                Utils.getStripeHeader(),
                Utils.getUserAgentHeader(),
                Utils.getUniqueIndempotencyKey(),
                "100",
                Arrays.asList(expand),
                startingAfter).enqueue(new Callback<GetCustomerResponse>() {
            @Override
            public void onResponse(Call<GetCustomerResponse> call, Response<GetCustomerResponse> response) {
                // An answer to a page request that a pull-to-refresh has since replaced is dropped.
                if (!Objects.equals(startingAfter, CustomersActivity.this.startingAfter)) {
                    return;
                }
                // Set before the result is checked, so a failed or empty answer still lets the
                // next scroll retry.
                loading = true;
                try {
                    if (response.isSuccessful()) {
                        GetCustomerResponse getCustomerResponse = response.body();
                        if (getCustomerResponse != null) {
                            if (getCustomerResponse.customerInfolist != null) {
                                if (getCustomerResponse.customerInfolist.size() > 0) {
                                    List<GetCustomerResponse.CustomerInfo> list = new ArrayList<>(getCustomerResponse.customerInfolist);
                                    // Appending the adapter rows and moving the cursor happen only
                                    // for a non-empty page. An empty page keeps the old cursor but
                                    // still copies has_more.
                                    CustomersActivity.this.startingAfter = list.get(list.size() - 1).id + "";
                                    customerAdapter.addAll(list);
                                }
                                hasMore = getCustomerResponse.has_more;
                                if (gifBottomProgress.getVisibility() == View.VISIBLE) {
                                    gifBottomProgress.setVisibility(View.GONE);
                                }
                                hideProdressView(CustomersActivity.this, gifProgress);
                            }
                        }
                    } else {
                        // A non-success status passes the server's error text, together with both
                        // progress views, to pageFailed.
                        pageFailed(gifProgress, gifBottomProgress, errorMessage(response));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<GetCustomerResponse> call, Throwable t) {
                // Unlike onResponse, there is no cursor check here, so a failure after a refresh
                // still sets loading again and is reported.
                loading = true;
                pageFailed(gifProgress, gifBottomProgress, t.getMessage());
            }
        });
    }
}
