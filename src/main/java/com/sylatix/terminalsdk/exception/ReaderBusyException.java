/*
 * Checked exception with a message, declared by most library calls.
 */
package com.sylatix.terminalsdk.exception;

public class ReaderBusyException extends Exception {

    public ReaderBusyException(String message) {
        super(message);
    }
}
