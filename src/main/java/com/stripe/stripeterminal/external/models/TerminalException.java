package com.stripe.stripeterminal.external.models;

/** A reader could not be connected, or could not read a card, or the payment was cancelled. */
public class TerminalException extends Exception {

    private final boolean canceled;

    public TerminalException(String message, Throwable cause) {
        this(message, cause, false);
    }

    public TerminalException(String message, Throwable cause, boolean canceled) {
        super(message, cause);
        this.canceled = canceled;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
