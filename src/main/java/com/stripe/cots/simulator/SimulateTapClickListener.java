/*
 * Forwards each click on the view it is attached to into the simulated payment activity's tap
 * simulation.
 */
package com.stripe.cots.simulator;

import android.view.View;

final class SimulateTapClickListener implements View.OnClickListener {
    private final SimulatedContactlessPaymentActivity activity;

    public SimulateTapClickListener(SimulatedContactlessPaymentActivity simulatedContactlessPaymentActivity) {
        this.activity = simulatedContactlessPaymentActivity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored, so one instance can serve several views.
        this.activity.simulateTap();
    }
}
