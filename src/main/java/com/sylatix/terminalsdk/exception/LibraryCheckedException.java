package com.sylatix.terminalsdk.exception;

/**
 * Carries an {@link ExceptionCode}; the message is the code's name.
 */
public class LibraryCheckedException extends Exception {

    public LibraryCheckedException(ExceptionCode code) {
        super(String.valueOf(code));
    }
}
