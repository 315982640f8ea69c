/*
 * Binds an already inflated tap zone container, whose root must be a ConstraintLayout, to thirteen
 * named children checked in a fixed order. Each lookup is nested inside the previous success, and
 * i is updated before every lookup, so the NullPointerException thrown at the end names the first
 * missing ID. successInfo must exist but has no field. The result exposes the error, spinner,
 * success and tap zone boxes, plus the circle, outline and pulse views, as fields.
 */
package com.s.ak;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stripe.cots.R;

public final class TapZoneBinding implements ViewBinding {
    public final ConstraintLayout errorBox;
    public final ConstraintLayout mainRipple;
    /**
     * Plain View fields such as this one accept any view type with the matching ID, since no cast
     * is applied.
     */
    public final View readingCircle;
    public final View readingOutline;
    /**
     * Public here, unlike the private root in CancelBoxBinding; getRoot returns this same object.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout spinnerBox;
    public final ConstraintLayout successBox;
    public final TextView successCost;
    public final LinearLayout successTextContainer;
    public final View tapPulse;
    public final ConstraintLayout tapZoneBox;
    public final View tapZoneCircle;
    public final View tapZoneOutline;

    /**
     * Stores each argument in its field; bind passes the views in lookup order, leaving out
     * successInfo.
     */
    private TapZoneBinding(ConstraintLayout root, ConstraintLayout errorBox, ConstraintLayout mainRipple, View readingCircle, View readingOutline,
            ConstraintLayout spinnerBox, ConstraintLayout successBox, TextView successCost, LinearLayout successTextContainer, View tapPulse, ConstraintLayout tapZoneBox,
            View tapZoneCircle, View tapZoneOutline) {
        this.root = root;
        this.errorBox = errorBox;
        this.mainRipple = mainRipple;
        this.readingCircle = readingCircle;
        this.readingOutline = readingOutline;
        this.spinnerBox = spinnerBox;
        this.successBox = successBox;
        this.successCost = successCost;
        this.successTextContainer = successTextContainer;
        this.tapPulse = tapPulse;
        this.tapZoneBox = tapZoneBox;
        this.tapZoneCircle = tapZoneCircle;
        this.tapZoneOutline = tapZoneOutline;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Does not inflate: the caller supplies the view, and both the bottom and top fragment
     * bindings pass their tapZoneContainer child here.
     */
    public static TapZoneBinding bind(View view) {
        int i = R.id.errorBox;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            i = R.id.mainRipple;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout2 != null) {
                i = R.id.readingCircle;
                View childViewById = ViewBindings.findChildViewById(view, i);
                if (childViewById != null) {
                    i = R.id.readingOutline;
                    View childViewById2 = ViewBindings.findChildViewById(view, i);
                    if (childViewById2 != null) {
                        i = R.id.spinnerBox;
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (constraintLayout3 != null) {
                            i = R.id.successBox;
                            ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                            if (constraintLayout4 != null) {
                                i = R.id.successCost;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView != null) {
                                    // successInfo must be found for binding to go on, yet its
                                    // result is never passed to the constructor.
                                    i = R.id.successInfo;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView2 != null) {
                                        i = R.id.successTextContainer;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                        if (linearLayout != null) {
                                            i = R.id.tapPulse;
                                            View childViewById3 = ViewBindings.findChildViewById(view, i);
                                            if (childViewById3 != null) {
                                                i = R.id.tapZoneBox;
                                                ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                if (constraintLayout5 != null) {
                                                    i = R.id.tapZoneCircle;
                                                    View childViewById4 = ViewBindings.findChildViewById(view, i);
                                                    if (childViewById4 != null) {
                                                        i = R.id.tapZoneOutline;
                                                        View childViewById5 = ViewBindings.findChildViewById(view, i);
                                                        if (childViewById5 != null) {
                                                            // The cast requires the supplied view to be a
                                                            // ConstraintLayout, or ClassCastException is thrown
                                                            // after all lookups have passed.
                                                            return new TapZoneBinding((ConstraintLayout) view, constraintLayout, constraintLayout2, childViewById, childViewById2, constraintLayout3, constraintLayout4,
                                                                    textView, linearLayout, childViewById3, constraintLayout5, childViewById4, childViewById5);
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
        // i holds the ID whose lookup returned null, so the message names the first missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
