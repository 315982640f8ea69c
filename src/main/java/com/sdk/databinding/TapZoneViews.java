/*
 * Copies the views of the included tap-zone layout from its generated binding into final fields,
 * which the top and bottom bindings expose as tapZone. The nested LabelBar and ActionBar wrap the
 * amount text view and cancel button that all three tap-zone bindings build.
 */
package com.sdk.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.s.ak.TapZoneBinding;

/**
 * The tap zone's views under the names TapZone reads, taken from the tap-zone container layout
 * (com.s.ak.TapZoneBinding binds the same views under the layout's ids).
 */
public final class TapZoneViews {
    public final ConstraintLayout container;
    public final TextView title;
    public final View icon;
    public final View footer;
    public final View closeButton;
    public final View divider;
    public final View subtitle;
    public final LinearLayout content;
    public final ConstraintLayout leftPanel;
    public final ConstraintLayout hint;
    public final ConstraintLayout bottomBar;
    public final ConstraintLayout rightPanel;
    public final ConstraintLayout topBar;

    /**
     * Package-private, so only code in this package builds it. The mapping does not follow the
     * ids: closeButton is tapPulse, topBar is mainRipple, bottomBar is spinnerBox and hint is
     * tapZoneBox.
     */
    TapZoneViews(TapZoneBinding zone) {
        container = zone.root;
        title = zone.successCost;
        icon = zone.tapZoneCircle;
        footer = zone.tapZoneOutline;
        closeButton = zone.tapPulse;
        divider = zone.readingOutline;
        subtitle = zone.readingCircle;
        content = zone.successTextContainer;
        leftPanel = zone.errorBox;
        hint = zone.tapZoneBox;
        bottomBar = zone.spinnerBox;
        rightPanel = zone.successBox;
        topBar = zone.mainRipple;
    }

    /** The amount line. */
    public static final class LabelBar {
        public final TextView label;

        /**
         * Package-private like ActionBar's constructor, so these wrappers are made only by the
         * bindings here.
         */
        LabelBar(TextView label) {
            this.label = label;
        }
    }

    /** The cancel button line. */
    public static final class ActionBar {
        public final Button actionButton;

        ActionBar(Button actionButton) {
            this.actionButton = actionButton;
        }
    }
}
