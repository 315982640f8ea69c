/*
 * Checked exception whose message joins "Unsupported currency ", the currency code and the detail
 * string, with no separator after the code.
 */
package com.s.aj;

import com.neovisionaries.i18n.CurrencyCode;

public final class UnsupportedCurrencyException extends Exception {
    public UnsupportedCurrencyException(CurrencyCode currencyCode, String str) {
        super("Unsupported currency " + currencyCode + "" + str);
    }
}
