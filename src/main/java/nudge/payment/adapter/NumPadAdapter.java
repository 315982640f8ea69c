/*
 * Builds a twelve-key number pad grid in which each cell is a button labelled from the shared
 * digits table. A tap reports the key's position to the AmountActivity used as context. Call
 * setCellHeight before cells are drawn, since each cell takes the stored height, which starts at
 * zero.
 */
package nudge.payment.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import nudge.payment.R;
import nudge.payment.activities.AmountActivity;

/**
 * NumPadAdapter contains numbers 0 -9 to enter amount
 */
public class NumPadAdapter extends BaseAdapter {

    /**
     * Position 9 is "00", 10 is "0" and 11 is "DEL"; callers receive the position, not the label.
     */
    public static final String[] digits = {
            "1", "2", "3",
            "4", "5", "6",
            "7", "8", "9",
            "00", "0", "DEL"

    };
    private Context mContext;
    private int mCellHeight;

    /**
     * Public constructor
     *
     * @param c Context for layout inflation
     */
    public NumPadAdapter(Context c) {
        mContext = c;
    }

    /**
     * This method adds cell height
     *
     * @param height height for the num pad layout item
     */
    public void setCellHeight(int height) {
        mCellHeight = height;
    }

    @Override
    public int getCount() {
        return digits.length;
    }

    @Override
    public Object getItem(int position) {
        return digits[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if ((convertView == null)) {
            convertView = li.inflate(R.layout.num_pad_item, null);
        }

        // Applied on every call, recycled views included, so a new height shows on the next
        // redraw.
        convertView.setMinimumHeight(mCellHeight);
        Button numButton = convertView.findViewById(R.id.num_pad_button);
        numButton.setGravity(Gravity.CENTER);
        numButton.setText(digits[position]);

        // Replaces any listener on a recycled view, so taps report this position; a context that
        // is not an AmountActivity fails the cast on tap.
        numButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AmountActivity) mContext).numPadItemSelected(position);
            }
        });

        return convertView;
    }
}
