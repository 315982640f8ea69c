package com.stripe.stripeterminal.external.models;

/** A connection token could not be fetched. */
public class ConnectionTokenException extends Exception {

    public ConnectionTokenException(String message, Throwable cause) {
        super(message, cause);
    }
}
