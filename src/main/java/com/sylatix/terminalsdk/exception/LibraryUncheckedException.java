package com.sylatix.terminalsdk.exception;

/**
 * Carries an {@link ExceptionCode}; the message is the code's name.
 */
public class LibraryUncheckedException extends RuntimeException {

    public LibraryUncheckedException(ExceptionCode code) {
        super(String.valueOf(code));
    }
}
