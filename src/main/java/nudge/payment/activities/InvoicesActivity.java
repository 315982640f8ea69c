/*
 * Invoice list built on PagedListActivity: it supplies the invoice request with its payment intent
 * expanded, each page's rows and the row id used as the next cursor, and appends or clears rows on
 * InvoicesAdapter as pages arrive or a pull-to-refresh restarts.
 */
package nudge.payment.activities;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;

import nudge.payment.R;
import nudge.payment.adapter.InvoicesAdapter;
import nudge.payment.apis.AppApis;
import nudge.payment.model.GetInvoicesResponse;
import nudge.payment.util.Utils;

import retrofit2.Call;

/**
 * Lists invoices 20 at a time.
 */
public class InvoicesActivity extends PagedListActivity<GetInvoicesResponse, GetInvoicesResponse.InvoiceInfo> {

    InvoicesAdapter invoicesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before initList, which sets it on the list and fires the first page request
        // whose rows land here.
        invoicesAdapter = new InvoicesAdapter(this);
        initList(R.layout.activity_invoices, R.id.rv_invoices, invoicesAdapter);
    }

    /**
     * Asks for 20 invoices after the startingAfter cursor, which is null for the first page.
     */
    @Override
    protected Call<GetInvoicesResponse> requestPage(String startingAfter) {
        // The invoice model reads payment_intent as an object, so it is expanded.
        return AppApis.initialize().getInvoices(Utils.getAuthorizationHeader(), Utils.getStripeHeader(),
                Utils.getUserAgentHeader(), Utils.getUniqueIndempotencyKey(), "20",
                Collections.singletonList("data.payment_intent"), startingAfter);
    }

    @Override
    protected List<GetInvoicesResponse.InvoiceInfo> rowsOf(GetInvoicesResponse page) {
        // May be null when the answer carries no list; PagedListActivity then adds nothing and
        // leaves its cursor unchanged.
        return page.invoiceInfoList;
    }

    @Override
    protected String idOf(GetInvoicesResponse.InvoiceInfo row) {
        // The last row's id becomes startingAfter for the next request.
        return row.id;
    }

    @Override
    protected void addRows(List<GetInvoicesResponse.InvoiceInfo> rows, boolean firstPage) {
        invoicesAdapter.addAll(rows);
    }

    @Override
    protected void clearList() {
        invoicesAdapter.clear();
    }
}
