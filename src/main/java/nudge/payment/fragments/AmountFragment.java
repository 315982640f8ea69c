/*
 * Shows the amount-entry keypad: a grid backed by NumPadAdapter whose rows are sized to fill the
 * grid once it has been laid out. newInstance packs the currency symbol and a zero-decimal flag
 * into the arguments, onCreate reads them back, and onCreateView uses the flag to push a starting
 * amount of "0" or "0.00" to an AmountActivity host.
 */
package nudge.payment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import nudge.payment.R;
import nudge.payment.activities.AmountActivity;
import nudge.payment.adapter.NumPadAdapter;

public class AmountFragment extends Fragment {

    NumPadAdapter adapter;
    GridView numPad;
    String mCurrencySymbol;
    boolean mIsZeroDecimalCurrency;

    /**
     * The boolean is stored as 1 or 0 and read back in onCreate by comparing with 1.
     */
    public static AmountFragment newInstance(String currencySymbol,boolean isZeroDecimalCurrency) {
        AmountFragment fragment = new AmountFragment();
        Bundle args = new Bundle();
        args.putString("currencySymbol", currencySymbol);
        args.putInt("isZeroDecimalCurrency", isZeroDecimalCurrency ? 1 : 0);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Symbol and decimal flag come from the arguments that newInstance stored.
        mCurrencySymbol = getArguments().getString("currencySymbol");
        // Both reads need the arguments set by newInstance; a fragment created without them gets
        // null from getArguments() and onCreate throws.
        mIsZeroDecimalCurrency = getArguments().getInt("isZeroDecimalCurrency") == 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_amount, container, false);

        adapter = new NumPadAdapter(getActivity());
        numPad = view.findViewById(R.id.num_pad);
        numPad.setAdapter(adapter);

        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener
                = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so it runs once; the requestLayout below starts another layout
                // pass that would otherwise call it again.
                numPad.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int height = numPad.getHeight();
                // Integer division into four equal rows: an 802 px grid gives 200 px cells,
                // leaving 2 px unused.
                int cellHeight = height / 4;
                adapter.setCellHeight(cellHeight);
                adapter.notifyDataSetChanged();
                numPad.requestLayout();
            }
        };
        numPad.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

        String amount;
        if (mIsZeroDecimalCurrency) {
            amount = "0";
        } else {
            amount = "0.00";
        }
        // The starting amount reaches the screen only through an AmountActivity host; any other
        // host gets nothing.
        if (getActivity() instanceof AmountActivity) {
            ((AmountActivity) getActivity()).setAmount(amount);
        }

        return view;
    }

    public void reset() {

    }
}
