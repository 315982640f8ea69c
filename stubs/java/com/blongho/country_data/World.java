// Stand-in for the country data library (com.blongho.country_data), which is not served: every country
// the JDK knows (java.util.Locale) with its ISO currency (java.util.Currency), sorted by name. There are
// no flag images: each country shows the app's placeholder drawable "flag_placeholder".
package com.blongho.country_data;

import android.content.Context;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class World {

    private World() {
    }

    public static List<Country> getAllCountries(Context context) {
        int flag = context.getResources().getIdentifier("flag_placeholder", "drawable", context.getPackageName());
        List<Country> countries = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            Locale locale = new Locale("", code);
            java.util.Currency currency;
            try {
                currency = java.util.Currency.getInstance(locale);
            } catch (IllegalArgumentException e) {
                continue;
            }
            if (currency != null) {
                countries.add(new Country(locale.getDisplayCountry(Locale.ENGLISH),
                        new Currency(currency.getCurrencyCode()), flag));
            }
        }
        countries.sort(Comparator.comparing(Country::getName));
        return countries;
    }
}
