package com.elvevo.kernel

import com.neovisionaries.i18n.CountryCode
import com.elvevo.billing.LimitCategory
import com.s.aj.UnsupportedCountryException
import com.s.aj.UnsupportedCurrencyException
import com.stripe.jvmcore.currency.Amount

data class KernelParameters @Throws(UnsupportedCurrencyException::class) private constructor(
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
     * @throws UnsupportedCountryException If [isoCode] is not a supported country.
     * @throws UnsupportedCurrencyException If [Amount.currency] is different than the country dictates, or
     * if it is not a supported currency.
     */
    @Throws(UnsupportedCountryException::class, UnsupportedCurrencyException::class)
    constructor(
        amount: Amount,
        isoCode: String?,
        contactlessCvmRequiredLimits: Map<LimitCategory, Long>?
    ) : this(
        amount,
        SupportedCountry.countryLookup()[CountryCode.getByAlpha2Code(isoCode?.uppercase())]
            ?: throw UnsupportedCountryException(
                isoCode
            ),
        contactlessCvmRequiredLimits
    )

    init {
        if (amount.currency !in SupportedCountry.billingCurrencies() ||
            country.currency != amount.currency
        ) {
            throw UnsupportedCurrencyException(
                amount.currency,
                country.numericText
            )
        }
        latest = this
    }

    private val values = mutableMapOf<String, Any?>()

    /** The kernel's tag values of these parameters, filled by the transaction set-up. */
    fun asMap(): MutableMap<String, Any?> = values

    /** Returns the limit for [category], or 0 when none is set. */
    fun limit(category: LimitCategory): Long = when (category) {
        LimitCategory.NO_LIMIT -> 999999999999
        else -> contactlessCvmRequiredLimits?.get(category) ?: 0
    }

    companion object {
        @Volatile
        private var latest: KernelParameters? = null

        /** The parameters made last: those of the transaction being set up. */
        @JvmStatic
        fun current(): KernelParameters = latest ?: throw IllegalStateException("No kernel parameters")
    }
}
