/*
 * Inflates the default contactless payment layout and checks thirteen child views one at a time in
 * a fixed order, nesting each check inside the previous success. The cancel box is bound as soon
 * as it is found and the transaction include only at the end, each through its own bind method, so
 * missing children inside those fail too. successInfo must be present but is not kept. The first
 * view not found ends inflation with a NullPointerException naming its resource.
 */
package com.s.ak;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stripe.cots.R;

public final class ContactlessPaymentFragmentDefaultBinding implements ViewBinding {
    public final CancelBoxBinding cancelBox;
    public final ConstraintLayout errorBox;
    /**
     * Held as a plain View with no cast, so any view type with this ID passes the check.
     */
    public final View ignoredForDefault;
    public final ConstraintLayout mainRipple;
    private final ConstraintLayout root;
    public final ConstraintLayout successBox;
    public final TextView successCost;
    public final LinearLayout successTextContainer;
    public final View tapPulse;
    public final ConstraintLayout tapZoneBox;
    public final ConstraintLayout tapZoneContainer;
    public final TextView tapZoneText;
    /**
     * A nested binding, built only after every other lookup has succeeded.
     */
    public final TransactionBinding transactionInclude;

    /**
     * Stores each argument in its field; inflate passes the views in lookup order, leaving out
     * successInfo.
     */
    private ContactlessPaymentFragmentDefaultBinding(ConstraintLayout root, CancelBoxBinding cancelBox, ConstraintLayout errorBox, View ignoredForDefault,
            ConstraintLayout mainRipple, ConstraintLayout successBox, TextView textView, LinearLayout successTextContainer, View tapPulse, ConstraintLayout tapZoneBox,
            ConstraintLayout tapZoneContainer, TextView tapZoneText, TransactionBinding transactionBinding) {
        this.root = root;
        this.cancelBox = cancelBox;
        this.errorBox = errorBox;
        this.ignoredForDefault = ignoredForDefault;
        this.mainRipple = mainRipple;
        this.successBox = successBox;
        this.successCost = textView;
        this.successTextContainer = successTextContainer;
        this.tapPulse = tapPulse;
        this.tapZoneBox = tapZoneBox;
        this.tapZoneContainer = tapZoneContainer;
        this.tapZoneText = tapZoneText;
        this.transactionInclude = transactionBinding;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static ContactlessPaymentFragmentDefaultBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the root take layout parameters from the
        // parent without being added to it yet.
        View inflate = layoutInflater.inflate(R.layout.contactless_payment_fragment_default, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        int i = R.id.cancelBox;
        View findChildViewById = ViewBindings.findChildViewById(inflate, i);
        if (findChildViewById != null) {
            // Binding the cancel box here means a missing cancelButton fails before errorBox is
            // looked up.
            CancelBoxBinding bind = CancelBoxBinding.bind(findChildViewById);
            i = R.id.errorBox;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
            if (constraintLayout != null) {
                i = R.id.ignoredForDefault;
                View findChildViewById2 = ViewBindings.findChildViewById(inflate, i);
                if (findChildViewById2 != null) {
                    i = R.id.mainRipple;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                    if (constraintLayout2 != null) {
                        i = R.id.successBox;
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                        if (constraintLayout3 != null) {
                            i = R.id.successCost;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                            if (textView != null) {
                                // successInfo has to exist, but no field or constructor argument
                                // keeps it.
                                i = R.id.successInfo;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                if (textView2 != null) {
                                    i = R.id.successTextContainer;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                                    if (linearLayout != null) {
                                        i = R.id.tapPulse;
                                        View findChildViewById3 = ViewBindings.findChildViewById(inflate, i);
                                        if (findChildViewById3 != null) {
                                            i = R.id.tapZoneBox;
                                            ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                            if (constraintLayout4 != null) {
                                                i = R.id.tapZoneContainer;
                                                ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                                if (constraintLayout5 != null) {
                                                    i = R.id.tapZoneText;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                    if (textView3 != null) {
                                                        i = R.id.transactionInclude;
                                                        View findChildViewById4 = ViewBindings.findChildViewById(inflate, i);
                                                        if (findChildViewById4 != null) {
                                                            // The root cast requires the layout's root to be a
                                                            // ConstraintLayout; TransactionBinding.bind runs
                                                            // here, so the transaction children are checked
                                                            // last.
                                                            return new ContactlessPaymentFragmentDefaultBinding((ConstraintLayout) inflate, bind, constraintLayout, findChildViewById2, constraintLayout2, constraintLayout3, textView, linearLayout, findChildViewById3, constraintLayout4,
                                                                    constraintLayout5, textView3, TransactionBinding.bind(findChildViewById4));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i was updated before each lookup, so it names the view that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
