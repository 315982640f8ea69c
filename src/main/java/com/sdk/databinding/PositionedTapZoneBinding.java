/*
 * Adapts the generated binding of the top payment layout just as AlignedTapZoneBinding adapts the
 * bottom one. The included tap-zone container becomes a TapZoneViews, and the caption, amount text
 * view and cancel button are taken out once in the constructor.
 */
package com.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.s.ak.ContactlessPaymentFragmentTopBinding;

/** The tap zone placed by its biases: the contactless_payment_fragment_top layout under TapZone's names. */
public final class PositionedTapZoneBinding implements ViewBinding {
    private final ContactlessPaymentFragmentTopBinding binding;
    public final TapZoneViews tapZone;
    public final TextView caption;
    public final TapZoneViews.LabelBar labelBar;
    public final TapZoneViews.ActionBar actionBar;

    private PositionedTapZoneBinding(ContactlessPaymentFragmentTopBinding binding) {
        this.binding = binding;
        // tapZoneContainer here is the included layout's own binding, not a view; TapZoneViews
        // reads its children and keeps its root as container.
        tapZone = new TapZoneViews(binding.tapZoneContainer);
        caption = binding.tapZoneText;
        labelBar = new TapZoneViews.LabelBar(binding.transactionInclude.amountTextView);
        actionBar = new TapZoneViews.ActionBar(binding.cancelBox.cancelButton);
    }

    @Override
    public View getRoot() {
        return binding.getRoot();
    }

    public static PositionedTapZoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new PositionedTapZoneBinding(ContactlessPaymentFragmentTopBinding.inflate(inflater, parent, attachToParent));
    }
}
