/*
 * Coupon list built on PagedListActivity: it supplies the coupon request, each page's rows and the
 * row id used as the next cursor, while the inherited scroll and pull-to-refresh logic decides
 * when to call them.
 */
package nudge.payment.activities;

import android.os.Bundle;

import java.util.List;

import nudge.payment.R;
import nudge.payment.adapter.CouponsAdapter;
import nudge.payment.apis.AppApis;
import nudge.payment.model.GetCouponResponse;
import nudge.payment.util.Utils;

import retrofit2.Call;

/**
 * Lists coupons 20 at a time.
 */
public class CouponsActivity extends PagedListActivity<GetCouponResponse, GetCouponResponse.CouponInfo> {

    CouponsAdapter couponsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initList, which sets this adapter on the list and sends the first request
        // whose rows addRows later appends here.
        couponsAdapter = new CouponsAdapter(this);
        initList(R.layout.activity_coupons, R.id.rv_coupons, couponsAdapter);
    }

    @Override
    protected Call<GetCouponResponse> requestPage(String startingAfter) {
        // The "20" is the page size; startingAfter is null for the first page, otherwise the id of
        // the last coupon loaded.
        return AppApis.initialize().getCoupons(Utils.getAuthorizationHeader(), Utils.getStripeHeader(),
                Utils.getUserAgentHeader(), Utils.getUniqueIndempotencyKey(), "20", startingAfter);
    }

    @Override
    protected List<GetCouponResponse.CouponInfo> rowsOf(GetCouponResponse page) {
        return page.couponInfoList;
    }

    @Override
    protected String idOf(GetCouponResponse.CouponInfo row) {
        return row.id;
    }

    @Override
    protected void addRows(List<GetCouponResponse.CouponInfo> rows, boolean firstPage) {
        couponsAdapter.addAll(rows);
    }

    @Override
    protected void clearList() {
        couponsAdapter.clear();
    }
}
