/*
 * Inflates the simulated tap screen layout without a parent and binds its children, checking
 * cancelBox, simulate_tap_button and transactionInclude in that order. The included cancel box and
 * transaction views go through their own bind methods, which check their children, so a missing
 * nested view also fails here. The first missing required view ends inflation with a
 * NullPointerException naming its resource.
 */
package com.s.ak;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stripe.cots.R;

public final class ActivitySimulatedContactlessPaymentBinding implements ViewBinding {
    public final CancelBoxBinding cancelBox;
    public final ConstraintLayout root;
    public final Button simulateTapButton;

    private ActivitySimulatedContactlessPaymentBinding(ConstraintLayout root, CancelBoxBinding cancelBox, Button button) {
        this.root = root;
        this.cancelBox = cancelBox;
        this.simulateTapButton = button;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static ActivitySimulatedContactlessPaymentBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the root takes no layout parameters from a
        // container and is added to nothing.
        View inflate = layoutInflater.inflate(R.layout.activity_simulated_contactless_payment, null, false);
        int i = R.id.cancelBox;
        View findChildViewById = ViewBindings.findChildViewById(inflate, i);
        if (findChildViewById != null) {
            CancelBoxBinding bind = CancelBoxBinding.bind(findChildViewById);
            i = R.id.simulate_tap_button;
            Button button = (Button) ViewBindings.findChildViewById(inflate, i);
            if (button != null) {
                i = R.id.transactionInclude;
                View findChildViewById2 = ViewBindings.findChildViewById(inflate, i);
                if (findChildViewById2 != null) {
                    // The transaction binding is built only so that its required children are
                    // checked, then dropped; no field keeps it.
                    TransactionBinding.bind(findChildViewById2);
                    return new ActivitySimulatedContactlessPaymentBinding((ConstraintLayout) inflate, bind, button);
                }
            }
        }
        // i holds the ID of the lookup that failed, so the message names the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
