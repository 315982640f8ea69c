package com.elvevo.kernel

import com.neovisionaries.i18n.CountryCode
import com.neovisionaries.i18n.CurrencyCode
import com.stripe.jvmcore.hardware.emv.ApplicationId

/** Countries supported for payments, each with its currency. */
enum class SupportedCountry private constructor(val currency: CurrencyCode, private val country: CountryCode) {
    AUSTRALIA(CurrencyCode.AUD, CountryCode.AU),
    CANADA(CurrencyCode.CAD, CountryCode.CA),
    NEW_ZEALAND(CurrencyCode.NZD, CountryCode.NZ),
    SINGAPORE(CurrencyCode.SGD, CountryCode.SG),
    UK(CurrencyCode.GBP, CountryCode.GB),
    USA(CurrencyCode.USD, CountryCode.US),
    GERMANY(CurrencyCode.EUR, CountryCode.DE),
    IRELAND(CurrencyCode.EUR, CountryCode.IE),
    FRANCE(CurrencyCode.EUR, CountryCode.FR);

    val numericText = "".format(
        country.numeric
    )

    companion object {
        @JvmStatic
        fun billingCurrencies() = currencySet
        @JvmStatic
        fun sdkCodes() = alpha2Set
        @JvmStatic
        fun countryLookup() = countryMap
        @JvmStatic
        fun applicationIds() = applicationIdList

        private val applicationIdList = listOf(
            ApplicationId.VISA_CREDIT,
            ApplicationId.VISA_ELECTRON,
            ApplicationId.MASTERCARD_CREDIT,
            ApplicationId.AMEX_CREDIT
        )

        private val countryMap = values().associateBy(SupportedCountry::country)
        private val currencySet = values().map(SupportedCountry::currency).toSet()
        private val alpha2Set = values().map(SupportedCountry::country).map(CountryCode::getAlpha2).toSet()
    }
}
