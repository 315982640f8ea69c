package nudge.payment.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.blongho.country_data.Country;

import java.util.ArrayList;
import java.util.List;

import nudge.payment.R;

/**
 * CurrenciesAdapter lists down all the currencies
 */
public class CurrenciesAdapter extends BaseAdapter {
    public static final int VIEW_TYPE_HEADER_SECTION = 1;
    public static final int VIEW_TYPE_ONE_TIME_SECTION = 2;
    public static final int VIEW_TYPE_RECURRING_SECTION = 3;
    /**
     * addAll replaces this list's contents, unlike the coupon, customer and invoice adapters,
     * which append.
     */
    List<Country> listCurrencies = new ArrayList<>();
    private Context context;

    /**
     * Public constructor
     *
     * @param context Context for layout inflation
     */
    public CurrenciesAdapter(Activity context) {
        this.context = context;
    }

    /**
     * This method adds list of currencies into the adapter
     *
     * @param listCurrencies list of currencies into the adapter
     */
    public void addAll(List<Country> listCurrencies) {
        // The list is cleared before the copy. A null argument therefore leaves the list empty,
        // throws, is printed, and the list is never refreshed.
        try {
            this.listCurrencies.clear();
            this.listCurrencies.addAll(listCurrencies);
            CurrenciesAdapter.this.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns count of adapter
     *
     * @return count of adapter
     */
    @Override
    public int getCount() {
        if (listCurrencies.size() > 0)
            return listCurrencies.size();
        else
            return 0;
    }

    /**
     * This method returns items at specified position in adapter
     *
     * @param position of the item
     * @return items at specified position
     */
    @Override
    public Country getItem(int position) {
        // A position outside 0 to getCount() - 1 throws IndexOutOfBoundsException.
        return listCurrencies.get(position);
    }

    /**
     * This method returns id of the current item
     *
     * @param position position of currently selected items
     * @return id of the current item
     */
    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever addAll reorders or replaces the
        // rows.
        return position;
    }

    /**
     * This method returns view of the adapter item
     *
     * @param position    position of currently selected items
     * @param convertView view for specific position
     * @param parent      parent view
     * @return view of the adapter item
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when no recycled row is offered. The holder is stored in the tag so
        // recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_list_item_currency, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Every row this adapter creates carries a ViewHolder tag, so this cast holds for
            // views it produced.
            holder = (ViewHolder) convertView.getTag();
        }
        final Country country = getItem(position);
        holder.tvCountry.setText(country.getName());
        // getCurrency() is dereferenced directly, so a Country with a null currency throws here.
        holder.tvCurrency.setText(country.getCurrency().getCode());
        holder.ivFlag.setImageResource(country.getFlagResource());


        return convertView;
    }

    /**
     * Caches the three child views, looked up once per inflated row.
     */
    private class ViewHolder {
        AppCompatTextView tvCountry;
        AppCompatTextView tvCurrency;
        AppCompatImageView ivFlag;

        public ViewHolder(View itemView) {

            tvCountry = itemView.findViewById(R.id.tv_country);
            tvCurrency = itemView.findViewById(R.id.tv_currency);
            ivFlag = itemView.findViewById(R.id.iv_flag);

        }
    }
}
