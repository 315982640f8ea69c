/*
 * Inflates the bottom contactless payment layout and binds its children in a fixed order:
 * cancelBox, tapZoneContainer, tapZoneText, then transactionInclude. The nested cancel box and tap
 * zone bindings run as soon as each container is found, so their own missing children throw before
 * later siblings are checked. The transaction binding is built last, in the return statement. The
 * first missing view ends inflation with a NullPointerException naming its resource ID.
 */
package com.s.ak;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stripe.cots.R;

public final class ContactlessPaymentFragmentBottomBinding implements ViewBinding {
    public final CancelBoxBinding cancelBox;
    private final ConstraintLayout root;
    public final TapZoneBinding tapZoneContainer;
    public final TextView tapZoneText;
    public final TransactionBinding transactionInclude;

    private ContactlessPaymentFragmentBottomBinding(ConstraintLayout root, CancelBoxBinding cancelBox, TapZoneBinding tapZoneBinding, TextView tapZoneText, TransactionBinding transactionBinding) {
        this.root = root;
        this.cancelBox = cancelBox;
        this.tapZoneContainer = tapZoneBinding;
        this.tapZoneText = tapZoneText;
        this.transactionInclude = transactionBinding;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static ContactlessPaymentFragmentBottomBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against viewGroup with attachToRoot false gives the root layout parameters
        // from the parent without adding it. The addView below adds the root only when
        // attachToParent is true, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.contactless_payment_fragment_bottom, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        int i = R.id.cancelBox;
        View findChildViewById = ViewBindings.findChildViewById(inflate, i);
        if (findChildViewById != null) {
            CancelBoxBinding bind = CancelBoxBinding.bind(findChildViewById);
            i = R.id.tapZoneContainer;
            View findChildViewById2 = ViewBindings.findChildViewById(inflate, i);
            if (findChildViewById2 != null) {
                // The tap zone container is bound through TapZoneBinding, which checks thirteen
                // children of its own before tapZoneText is looked up.
                TapZoneBinding bind2 = TapZoneBinding.bind(findChildViewById2);
                i = R.id.tapZoneText;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView != null) {
                    i = R.id.transactionInclude;
                    View findChildViewById3 = ViewBindings.findChildViewById(inflate, i);
                    if (findChildViewById3 != null) {
                        return new ContactlessPaymentFragmentBottomBinding((ConstraintLayout) inflate, bind, bind2, textView, TransactionBinding.bind(findChildViewById3));
                    }
                }
            }
        }
        // i was set before each lookup, so it holds the ID of the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
