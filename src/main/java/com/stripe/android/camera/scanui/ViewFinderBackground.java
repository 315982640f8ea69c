package com.stripe.android.camera.scanui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The shaded background around the card scanner's view finder. */
public class ViewFinderBackground extends View {
    public ViewFinderBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
