/*
 * Wraps a nonzero Integrity API error code in a Play services ApiException. Its Status carries the
 * code and a message built from that code's looked-up description, and the exception keeps an
 * optional underlying cause. getCause returns that stored cause and updates static counters around
 * it.
 */
package com.s.l;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.Locale;

public final class IntegrityException extends ApiException {
    private final Throwable cause;
    // Counters used only by the parity checks below.
    private static int counter = 1;
    private static int sequence = 0;

    /**
     * Locale.ROOT keeps the number formatting the same on any device locale, as in "Integrity API
     * error (-9): <text>.". super(...) runs before the zero check, so the message lookup still
     * happens for code 0 before IllegalArgumentException is thrown.
     */
    IntegrityException(int errorCode, Throwable cause) {
        super(new Status(errorCode, String.format(Locale.ROOT, "Integrity API error (%d): %s.", errorCode, com.s.k.ErrorMessages.getMessage(errorCode))));
        if (errorCode != 0) {
            this.cause = cause;
            return;
        }
        throw new IllegalArgumentException("ErrorCode should not be 0.");
    }

    @Override
    public final synchronized Throwable getCause() {
        int step = counter + 51;
        int next = step % 128;
        sequence = next;
        if (step % 2 == 0) {
            Throwable throwable = this.cause;
            int check = next + 59;
            counter = check % 128;
            if (check % 2 != 0) {
                return throwable;
            }
            throw null;
        }
        throw null;
    }
}
