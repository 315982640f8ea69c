/*
 * Groups the account settings sections, one nested object per JSON key, each exposed by a getter
 * and none settable. A section missing from the JSON makes its getter return null, so callers must
 * check before reaching into it. SepaDebitPayments is empty, so its getter only tells whether that
 * section was present as an object.
 */
package nudge.payment.model;

import com.google.gson.annotations.SerializedName;

public class Settings {

    @SerializedName("payments")
    private Payments payments;
    @SerializedName("branding")
    private Branding branding;
    @SerializedName("card_payments")
    private CardPayments cardPayments;
    @SerializedName("payouts")
    private Payouts payouts;
    @SerializedName("card_issuing")
    private CardIssuing cardIssuing;
    @SerializedName("sepa_debit_payments")
    private SepaDebitPayments sepaDebitPayments;
    @SerializedName("bacs_debit_payments")
    private BacsDebitPayments bacsDebitPayments;
    @SerializedName("dashboard")
    private Dashboard dashboard;

    public Payouts getPayouts() {
        return payouts;
    }

    public CardIssuing getCardIssuing() {
        return cardIssuing;
    }

    public Branding getBranding() {
        return branding;
    }

    public Payments getPayments() {
        return payments;
    }

    public SepaDebitPayments getSepaDebitPayments() {
        return sepaDebitPayments;
    }

    public BacsDebitPayments getBacsDebitPayments() {
        return bacsDebitPayments;
    }

    public CardPayments getCardPayments() {
        return cardPayments;
    }

    public Dashboard getDashboard() {
        return dashboard;
    }
}
