/*
 * Shows invoice records in a RecyclerView, one list_item_invoices row each. addAll appends and
 * clear empties, both followed by a full notify. Each bind formats the creation date, a paid or
 * unpaid label, the amount paid with the app's default currency symbol, and the description.
 */
package nudge.payment.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import nudge.payment.NudgeApplication;
import nudge.payment.R;
import nudge.payment.model.GetInvoicesResponse;
import nudge.payment.util.TextUtil;
import nudge.payment.util.Utils;

/**
 * InvoicesAdapter listing all the invoices
 */
public class InvoicesAdapter extends RecyclerView.Adapter<InvoicesAdapter.ViewHolder> {
    List<GetInvoicesResponse.InvoiceInfo> listInvoices = new ArrayList<>();
    private Context context;

    /**
     * constructor
     */
    public InvoicesAdapter(Activity context) {
        this.context = context;
    }

    /**
     * addAll invoice list data
     */
    public void addAll(List<GetInvoicesResponse.InvoiceInfo> listInvoices) {
        // Appends to existing rows, so reloading needs clear first. A null argument throws, is
        // caught and printed, and no notify happens.
        try {
            if (this.listInvoices != null)
                this.listInvoices.addAll(listInvoices);
            else {
                this.listInvoices = listInvoices;
            }
            InvoicesAdapter.this.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void clear() {
        listInvoices.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_invoices, parent, false);
        return new ViewHolder(view);
    }


    /**
     * bind view holder data
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GetInvoicesResponse.InvoiceInfo invoiceInfo = listInvoices.get(position);
        // This Utils is the app's own helper in nudge.payment.util, not ButterKnife's internal
        // one.
        holder.tvDate.setText(Utils.getDateFromTimeStamp(invoiceInfo.created));
        if (invoiceInfo.paid)
            holder.tvPaid.setText("paid");
        else
            holder.tvPaid.setText("unpaid");
        float price = 0;
        // Amounts are treated as hundredths of the currency unit, so amount_paid 1999 becomes
        // 19.99. Zero skips the division and stays 0.
        if (invoiceInfo.amount_paid == 0)
            price = invoiceInfo.amount_paid;
        else
            price = invoiceInfo.amount_paid / 100f;
        // The symbol comes from the default currency set on the application, not from the invoice,
        // so all rows share one symbol.
        String currencySymbol = TextUtil.getCurrencySymbolForCurrencyCode(NudgeApplication.getInstance().getDefaultCurrency());
        // With a symbol of "$" and price 19.99 this shows "$19.99". Two decimals always appear, so
        // 0 shows as "$0.00".
        holder.tvPrice.setText(String.format("%s%.2f", currencySymbol, price));
        holder.tvDescription.setText(invoiceInfo.description);
    }

    @Override
    public int getItemCount() {
        // Equals the list size, 0 when empty.
        if (listInvoices.size() > 0)
            return listInvoices.size();
        else
            return 0;
    }

    /**
     * ViewHolder class of the adapter
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_price)
        AppCompatTextView tvPrice;
        @BindView(R.id.tv_paid)
        AppCompatTextView tvPaid;
        @BindView(R.id.tv_date)
        AppCompatTextView tvDate;
        @BindView(R.id.tv_description)
        AppCompatTextView tvDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
