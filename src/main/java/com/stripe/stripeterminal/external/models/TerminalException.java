package com.stripe.stripeterminal.external.models;

/** A reader could not be connected, or could not read a card. */
public class TerminalException extends Exception {

    public TerminalException(String message, Throwable cause) {
        super(message, cause);
    }
}
