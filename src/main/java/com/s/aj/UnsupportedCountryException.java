/*
 * Checked exception whose message is "Unsupported country " plus the given string, or "null" for
 * null.
 */
package com.s.aj;

public final class UnsupportedCountryException extends Exception {
    public UnsupportedCountryException(String s) {
        super("Unsupported country ".concat(String.valueOf(s)));
    }
}
