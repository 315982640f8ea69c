/*
 * Shows customer records in a RecyclerView and opens a detail screen when a row is tapped. addAll
 * appends records and clear empties them, each followed by a full notify so all rows rebind. Each
 * bind writes the name and creation date, then attaches a click listener that records the row
 * position and starts CustomerDetailActivity with the record as an extra.
 */
package nudge.payment.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import nudge.payment.activities.CustomerDetailActivity;
import nudge.payment.model.GetCustomerResponse;
import nudge.payment.util.Utils;

/**
 * CustomerAdapter listing all the customers
 */
public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.ViewHolder> {

    List<GetCustomerResponse.CustomerInfo> listCustomer = new ArrayList<>();
    /**
     * Index of the last tapped row, -1 until a tap; it is set by the row click listener.
     */
    int selectedItem = -1;
    private Context context;

    /**
     * constructor
     */
    public CustomerAdapter(Activity context) {
        this.context = context;
    }

    /**
     * addAll customer list data
     */
    public void addAll(List<GetCustomerResponse.CustomerInfo> listCustomer) {
        try {
            // Appends to what is already held, so reloading needs clear first. A null argument
            // throws inside the try, and the notify is skipped.
            if (this.listCustomer != null)
                this.listCustomer.addAll(listCustomer);
            else {
                this.listCustomer = listCustomer;
            }
            CustomerAdapter.this.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * clears the data
     */
    public void clear() {
        listCustomer.clear();
        notifyDataSetChanged();
    }

    /**
     * returns list
     */
    public List<GetCustomerResponse.CustomerInfo> getList() {
        // Returns the adapter's own list, not a copy, so changes made through it reach the rows
        // only after a notify.
        return listCustomer;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_customer, parent, false);
        return new ViewHolder(view);
    }

    /**
     * bind view holder data
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final GetCustomerResponse.CustomerInfo customerInfo = listCustomer.get(position);
        // A null or empty name shows "__", so the row never keeps a name left over from a recycled
        // holder.
        if (customerInfo.name != null && !customerInfo.name.equals(""))
            holder.tvName.setText("" + customerInfo.name);
        else
            holder.tvName.setText("__");
        holder.tvDate.setText(Utils.getDateFromTimeStamp(customerInfo.created));
        // A new listener is set on every bind, replacing the one from the holder's previous row.
        // It captures position and customerInfo as they were at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedItem = position;
                Intent intent = new Intent(context, CustomerDetailActivity.class);
                intent.putExtra("customerInfo", customerInfo);
                context.startActivity(intent);
            }
        });
    }

    /**
     * returns item count
     */
    @Override
    public int getItemCount() {
        if (listCustomer.size() > 0)
            return listCustomer.size();
        else
            return 0;
    }

    /**
     * ViewHolder class of the adapter
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_date)
        AppCompatTextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
