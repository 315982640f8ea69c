/*
 * Maps the integrity request error codes -9, -100 and -1 to fixed texts, and any other code to a
 * generic text.
 */
package com.s.k;

/** The text of the integrity request error codes. */
public final class ErrorMessages {
    private ErrorMessages() {}

    public static String getMessage(int code) {
        switch (code) {
            case -9:
                return "Binding to the integrity service failed or it disconnected";
            case -100:
                return "The integrity service could not be reached";
            case -1:
                return "The integrity service is not available on this device";
            // Any unlisted code, 0 included, gets this text.
            default:
                return "Unknown error";
        }
    }
}
