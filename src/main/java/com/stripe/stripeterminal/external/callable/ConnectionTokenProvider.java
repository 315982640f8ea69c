package com.stripe.stripeterminal.external.callable;

/** The app's source of connection tokens, which the terminal asks for each time it connects a reader. */
public interface ConnectionTokenProvider {

    void fetchConnectionToken(ConnectionTokenCallback callback);
}
