// Stand-in for the country data library (com.blongho.country_data), which is not served: a country
// with its currency and flag image.
package com.blongho.country_data;

public class Country {

    private final String name;
    private final Currency currency;
    private final int flagResource;

    Country(String name, Currency currency, int flagResource) {
        this.name = name;
        this.currency = currency;
        this.flagResource = flagResource;
    }

    public String getName() {
        return name;
    }

    public Currency getCurrency() {
        return currency;
    }

    public int getFlagResource() {
        return flagResource;
    }
}
