// Stand-in for the camera card scanner (com.getbouncer.cardscan.ui), which is not served: the card
// that a scan gives back.
package com.getbouncer.cardscan.ui;

import java.io.Serializable;

public class CardScanActivityResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String pan;
    private final String expiryMonth;
    private final String expiryYear;
    private final String cvc;

    public CardScanActivityResult(String pan, String expiryMonth, String expiryYear, String cvc) {
        this.pan = pan;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvc = cvc;
    }

    public String getPan() {
        return pan;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public String getCvc() {
        return cvc;
    }

    @Override
    public String toString() {
        String last4 = pan == null || pan.length() < 4 ? "" : pan.substring(pan.length() - 4);
        return "CardScanActivityResult(pan=**** " + last4 + ", expiry=" + expiryMonth + "/" + expiryYear + ")";
    }
}
