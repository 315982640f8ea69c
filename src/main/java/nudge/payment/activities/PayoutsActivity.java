/*
 * Supplies the payouts endpoint and a PayoutsAdapter to the PagedListActivity base, which drives
 * paging through the hook methods below. Each page asks for up to 20 payouts with destination
 * expanded, and a row opens the payout's detail screen.
 */
package nudge.payment.activities;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;

import nudge.payment.R;
import nudge.payment.adapter.PayoutsAdapter;
import nudge.payment.apis.AppApis;
import nudge.payment.model.GetPayoutResponse;
import nudge.payment.util.Utils;

import retrofit2.Call;

/**
 * Lists payouts 20 at a time; a row opens PayoutDetailActivity.
 */
public class PayoutsActivity extends PagedListActivity<GetPayoutResponse, GetPayoutResponse.PayoutsData> {

    /**
     * Created in onCreate and handed to initList; the hooks below write to it.
     */
    PayoutsAdapter payoutsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payoutsAdapter = new PayoutsAdapter(this);
        initList(R.layout.activity_payouts, R.id.rv_payouts, payoutsAdapter);
    }

    /**
     * A new idempotency key is made for each page request.
     */
    @Override
    protected Call<GetPayoutResponse> requestPage(String startingAfter) {
        // The payout model reads destination as an object, so it is expanded.
        return AppApis.initialize().getPayouts(Utils.getAuthorizationHeader(), Utils.getStripeHeader(),
                Utils.getUserAgentHeader(), Utils.getUniqueIndempotencyKey(), "20",
                Collections.singletonList("data.destination"), startingAfter);
    }

    @Override
    protected List<GetPayoutResponse.PayoutsData> rowsOf(GetPayoutResponse page) {
        return page.payoutsData;
    }

    @Override
    protected String idOf(GetPayoutResponse.PayoutsData row) {
        return row.id;
    }

    /**
     * Unlike the charges list, this adapter's addAll takes only the rows, so the first page and
     * later pages are added the same way.
     */
    @Override
    protected void addRows(List<GetPayoutResponse.PayoutsData> rows, boolean firstPage) {
        payoutsAdapter.addAll(rows);
    }

    @Override
    protected void clearList() {
        payoutsAdapter.clear();
    }
}
