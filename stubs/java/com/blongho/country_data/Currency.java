// Stand-in for the country data library (com.blongho.country_data), which is not served: a country's currency.
package com.blongho.country_data;

public class Currency {

    private final String code;

    Currency(String code) {
        this.code = code;
    }

    /** The ISO 4217 code, upper case, e.g. "USD". */
    public String getCode() {
        return code;
    }
}
