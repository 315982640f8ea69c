/*
 * Lists tax rates as rows showing a percentage with its inclusive or exclusive kind, a display
 * name and a description. Rates are added with addAll, which appends to the current list, and
 * removed all at once with clear, each followed by notifyDataSetChanged. The RecyclerView inflates
 * list_item_tax_rates for each row, and onBindViewHolder copies the rate at that position into the
 * bound views.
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

import nudge.payment.R;
import nudge.payment.model.GetTaxRatesResponse;

public class TaxRatesAdapter extends RecyclerView.Adapter<TaxRatesAdapter.ViewHolder> {
    List<GetTaxRatesResponse.TaxRatesInfo> listTaxRates = new ArrayList<>();

    private Context context;

    public TaxRatesAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Appends the rates; when the field is null the caller's list becomes the backing list itself.
     * A null argument throws, is printed, and leaves the view unrefreshed.
     */
    public void addAll(List<GetTaxRatesResponse.TaxRatesInfo> newItem) {
        try {
            if (listTaxRates != null)
                listTaxRates.addAll(newItem);
            else
                listTaxRates = newItem;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clear() {
        listTaxRates.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tax_rates, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int listPosition) {

        final GetTaxRatesResponse.TaxRatesInfo taxRatesInfo = listTaxRates.get(listPosition);


        // The percentage is joined to the rate's kind, e.g. 8.5 becomes "8.5% Exclusive".
        holder.tvPercentage.setText(taxRatesInfo.percentage + (taxRatesInfo.inclusive ? "% Inclusive" : "% Exclusive"));
        // The display name and description are copied as given, with no formatting.
        holder.tvDisplayName.setText(taxRatesInfo.display_name);

        holder.tvDescription.setText(taxRatesInfo.description);

    }

    @Override
    public int getItemCount() {
        // Yields the list size; an empty list gives 0, which the RecyclerView reads as no rows to
        // draw.
        if (listTaxRates.size() > 0)
            return listTaxRates.size();
        else
            return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_display_name)
        AppCompatTextView tvDisplayName;

        @BindView(R.id.tv_description)
        AppCompatTextView tvDescription;
        @BindView(R.id.tv_percentage)
        AppCompatTextView tvPercentage;


        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the three text views here once per inflated row, and later binds
            // reuse them when the row is recycled.
            ButterKnife.bind(this, itemView);
        }
    }
}
