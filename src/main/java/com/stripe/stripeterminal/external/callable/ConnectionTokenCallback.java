package com.stripe.stripeterminal.external.callable;

import com.stripe.stripeterminal.external.models.ConnectionTokenException;

/** Receives the connection token that a ConnectionTokenProvider fetched, or why it could not. */
public interface ConnectionTokenCallback {

    void onSuccess(String token);

    void onFailure(ConnectionTokenException e);
}
