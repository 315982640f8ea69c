package com.elvevo.kernel

import com.neovisionaries.i18n.CountryCode
import com.elvevo.billing.LimitCategory
import com.stripe.jvmcore.currency.Amount

data class KernelParameters @Throws(AmountException::class) private constructor(
    val amount: Amount,
    val country: SupportedCountry,
    private val contactlessCvmRequiredLimits: Map<LimitCategory, Long>?
) {

    /**
     * Creates an instance with the [Amount] and an ISO 3166 alpha-2 country code.
     *
     * @param amount The [Amount] to be paid
     * @param isoCode The alpha-2 code of the country context of the payment.
     * @param contactlessCvmRequiredLimits Limits, mapped by [LimitCategory], above which a
     * contactless payment requires cardholder verification
     *
     * @throws UnknownCountryException If [isoCode] is not a supported country.
     * @throws AmountException If [Amount.currency] is different than the country dictates, or
     * if it is not a supported currency.
     */
    @Throws(UnknownCountryException::class, AmountException::class)
    constructor(
        amount: Amount,
        isoCode: String?,
        contactlessCvmRequiredLimits: Map<LimitCategory, Long>?
    ) : this(
        amount,
        SupportedCountry.countryLookup()[CountryCode.getByAlpha2Code(isoCode?.uppercase())]
            ?: throw UnknownCountryException(
                isoCode
            ),
        contactlessCvmRequiredLimits
    )

    init {
        if (amount.currency !in SupportedCountry.billingCurrencies() ||
            country.currency != amount.currency
        ) {
            throw AmountException(
                amount.currency,
                country.numericText
            )
        }
    }

    /** Returns the limit for [category], or 0 when none is set. */
    fun limit(category: LimitCategory): Long = when (category) {
        LimitCategory.NO_LIMIT -> 999999999999
        else -> contactlessCvmRequiredLimits?.get(category) ?: 0
    }
}
