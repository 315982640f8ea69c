package com.stripe.cots.simulator;

import android.app.Activity;

/**
 * The simulated contactless payment screen. Only its shape is here: the Tap to Pay work builds the
 * screen and what a simulated tap does.
 */
public class SimulatedContactlessPaymentActivity extends Activity {
    void simulateTap() {
    }
}
