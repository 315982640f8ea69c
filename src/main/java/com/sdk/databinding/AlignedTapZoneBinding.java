/*
 * Adapts the generated binding of the bottom payment layout. The constructor wraps its included
 * tap-zone container in a TapZoneViews and picks out the caption, the amount text view and the
 * cancel button once, so callers never need the inner binding. PositionedTapZoneBinding does the
 * same for the top layout.
 */
package com.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.s.ak.ContactlessPaymentFragmentBottomBinding;

/** The tap zone placed by its biases: the contactless_payment_fragment_bottom layout under TapZone's names. */
public final class AlignedTapZoneBinding implements ViewBinding {
    private final ContactlessPaymentFragmentBottomBinding binding;
    public final TapZoneViews tapZone;
    public final TextView caption;
    public final TapZoneViews.LabelBar labelBar;
    public final TapZoneViews.ActionBar actionBar;

    private AlignedTapZoneBinding(ContactlessPaymentFragmentBottomBinding binding) {
        this.binding = binding;
        tapZone = new TapZoneViews(binding.tapZoneContainer);
        caption = binding.tapZoneText;
        labelBar = new TapZoneViews.LabelBar(binding.transactionInclude.amountTextView);
        actionBar = new TapZoneViews.ActionBar(binding.cancelBox.cancelButton);
    }

    @Override
    public View getRoot() {
        return binding.getRoot();
    }

    /**
     * attachToParent goes unchanged to the generated inflate, so with true the new root is already
     * a child of parent when this returns.
     */
    public static AlignedTapZoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new AlignedTapZoneBinding(ContactlessPaymentFragmentBottomBinding.inflate(inflater, parent, attachToParent));
    }
}
