/*
 * Binds an already inflated cancel box view: it requires a cancelButton child and keeps the view,
 * cast to ConstraintLayout, as root.
 */
package com.s.ak;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stripe.cots.R;

public final class CancelBoxBinding implements ViewBinding {
    public final Button cancelButton;
    private final ConstraintLayout root;

    private CancelBoxBinding(ConstraintLayout root, Button cancelButton) {
        this.root = root;
        this.cancelButton = cancelButton;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * The view passed in must be a ConstraintLayout, or the cast throws ClassCastException; a
     * missing cancelButton throws NullPointerException naming that resource.
     */
    public static CancelBoxBinding bind(View view) {
        int i = R.id.cancelButton;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            return new CancelBoxBinding((ConstraintLayout) view, button);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
