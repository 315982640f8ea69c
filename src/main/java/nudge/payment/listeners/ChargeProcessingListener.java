/*
 * Callback that hands a Stripe Card with mode and type strings to a charge starter.
 */
package nudge.payment.listeners;

import com.stripe.android.model.Card;

public interface ChargeProcessingListener {


    void initiateCharge(Card card,
                        String paymentMode,
                        String type);
}
