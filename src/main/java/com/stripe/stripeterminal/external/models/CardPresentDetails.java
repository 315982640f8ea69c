/*
 * Holds one card that was read: number and expiry. Terminal builds one when a reader or the
 * phone's payment screen returns a card. The fields are final and never change after construction.
 */
package com.stripe.stripeterminal.external.models;

/** The card that a reader read: its number and expiry. */
public class CardPresentDetails {

    private final String number;
    private final int expMonth;
    private final int expYear;

    public CardPresentDetails(String number, int expMonth, int expYear) {
        this.number = number;
        // Month and year are stored as given; no range is checked.
        this.expMonth = expMonth;
        this.expYear = expYear;
    }

    public String getNumber() {
        return number;
    }

    public int getExpMonth() {
        return expMonth;
    }

    public int getExpYear() {
        return expYear;
    }
}
