/*
 * Binds an included transaction view: it requires six children to exist but keeps only
 * amountTextView and the root. The checks run in a fixed order, and the first missing ID ends
 * binding with a NullPointerException naming that resource.
 */
package com.s.ak;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stripe.cots.R;

public final class TransactionBinding implements ViewBinding {
    public final TextView amountTextView;
    private final ConstraintLayout root;

    private TransactionBinding(ConstraintLayout root, TextView amountTextView) {
        this.root = root;
        this.amountTextView = amountTextView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static TransactionBinding bind(View view) {
        // The three card image views, bottomCancel and totalTextView are checked only for
        // presence; no field keeps them, so callers cannot reach them through this binding.
        int i = R.id.amexImageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.amountTextView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.bottomCancel;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout != null) {
                    i = R.id.mastercardImageView;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView2 != null) {
                        i = R.id.totalTextView;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = R.id.visaImageView;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView3 != null) {
                                // Only the amount text view is stored; every other view found
                                // above is discarded.
                                return new TransactionBinding((ConstraintLayout) view, textView);
                            }
                        }
                    }
                }
            }
        }
        // i was reassigned before each lookup, so it names the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
