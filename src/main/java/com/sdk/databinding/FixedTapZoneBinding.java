/*
 * Adapts the generated binding of the default payment layout. Its tap-zone views sit directly in
 * the layout rather than in an included container: the types show plain ConstraintLayouts and
 * views, not a TapZoneBinding. So the constructor copies each view into its own field instead of
 * building a TapZoneViews. The amount text view and cancel button are wrapped as in the other two
 * bindings.
 */
package com.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.s.ak.ContactlessPaymentFragmentDefaultBinding;

/** The fixed tap zone: the contactless_payment_fragment_default layout under TapZone's names. */
public final class FixedTapZoneBinding implements ViewBinding {
    private final ContactlessPaymentFragmentDefaultBinding binding;
    public final ConstraintLayout container;
    public final ConstraintLayout leftPanel;
    public final ConstraintLayout hint;
    public final ConstraintLayout bottomBar;
    public final ConstraintLayout rightPanel;
    public final TextView title;
    public final TextView caption;
    public final View icon;
    public final View closeButton;
    public final LinearLayout content;
    public final TapZoneViews.LabelBar labelBar;
    public final TapZoneViews.ActionBar actionBar;

    /**
     * Field names do not follow the layout ids and do not line up with TapZoneViews. Here
     * rightPanel is tapZoneBox, bottomBar is successBox and hint is mainRipple, while TapZoneViews
     * binds tapZoneBox as hint and successBox as rightPanel. Check the id before treating a field
     * as the same view across bindings.
     */
    private FixedTapZoneBinding(ContactlessPaymentFragmentDefaultBinding binding) {
        this.binding = binding;
        container = binding.tapZoneContainer;
        leftPanel = binding.errorBox;
        hint = binding.mainRipple;
        bottomBar = binding.successBox;
        rightPanel = binding.tapZoneBox;
        title = binding.successCost;
        caption = binding.tapZoneText;
        icon = binding.tapPulse;
        closeButton = binding.ignoredForDefault;
        content = binding.successTextContainer;
        labelBar = new TapZoneViews.LabelBar(binding.transactionInclude.amountTextView);
        actionBar = new TapZoneViews.ActionBar(binding.cancelBox.cancelButton);
    }

    @Override
    public View getRoot() {
        return binding.getRoot();
    }

    public static FixedTapZoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FixedTapZoneBinding(ContactlessPaymentFragmentDefaultBinding.inflate(inflater, parent, attachToParent));
    }
}
