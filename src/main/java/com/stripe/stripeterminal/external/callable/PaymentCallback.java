package com.stripe.stripeterminal.external.callable;

import com.stripe.stripeterminal.external.models.CardPresentDetails;
import com.stripe.stripeterminal.external.models.TerminalException;

/** Receives the card that the reader read for a payment, or why it read none. */
public interface PaymentCallback {

    void onSuccess(CardPresentDetails card);

    void onFailure(TerminalException e);
}
