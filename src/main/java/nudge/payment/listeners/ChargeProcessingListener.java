package nudge.payment.listeners;

import com.stripe.android.model.Card;

public interface ChargeProcessingListener {


    /**
     * Passes the Card to charge; receiptEmail and description are forwarded as plain strings,
     * unchecked here.
     */
    void initiateCharge(Card card,
                        String receiptEmail,
                        String description);
}
