/*
 * Builds four EditTexts in code and lays them side by side by weight. getCard reads their text on
 * each call, normalises and checks it, and returns a new Card or null, so nothing is checked while
 * typing. The postal field starts hidden, and both postal flags matter only once
 * setPostalCodeEnabled(true) shows it.
 */
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.Card;

import java.time.YearMonth;

/**
 * One row of fields for a card: number, expiry (MM/YY), CVC and an optional postal code.
 * getCard() gives the card once every field is valid, else null.
 */
public class CardInputWidget extends LinearLayout {

    private final EditText numberField;
    private final EditText expiryField;
    private final EditText cvcField;
    private final EditText postalCodeField;
    private boolean usZipCodeRequired;
    private boolean postalCodeRequired;

    public CardInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Width 0 with weights splits the row 3 : 1.5 : 1 : 1.2. A GONE postal field takes no
        // share, so the other three split 5.5 parts. Call order is screen order, because field()
        // appends each view.
        numberField = field("Card number", 3f);
        expiryField = field("MM/YY", 1.5f);
        cvcField = field("CVC", 1f);
        postalCodeField = field("ZIP", 1.2f);
        postalCodeField.setInputType(InputType.TYPE_CLASS_TEXT);
        postalCodeField.setVisibility(View.GONE);
    }

    private EditText field(String hint, float weight) {
        EditText field = new EditText(getContext());
        field.setHint(hint);
        field.setSingleLine(true);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return field;
    }

    public Card getCard() {
        // Spaces and hyphens are dropped, so "4242 4242-4242 4242" becomes 16 digits; any other
        // separator stays and fails the digit check.
        String number = numberField.getText().toString().replaceAll("[ -]", "");
        // "07/27" splits into two parts, while "0727" or "07/" yield one and fail the length check
        // below.
        String[] expiry = expiryField.getText().toString().split("/");
        String cvc = cvcField.getText().toString();
        // The || chain short-circuits, so luhn only runs on a string already known to be 12 to 19
        // ASCII digits.
        if (!number.matches("\\d{12,19}") || !luhn(number) || !cvc.matches("\\d{3,4}")
                || expiry.length != 2 || !expiry[0].matches("\\d{1,2}") || !expiry[1].matches("\\d{2}")) {
            return null;
        }
        int month = Integer.parseInt(expiry[0]);
        int year = 2000 + Integer.parseInt(expiry[1]);
        // The range test must come first, because YearMonth.of throws for month 0 or 13. The
        // current month itself passes, since only earlier months are before now.
        if (month < 1 || month > 12 || YearMonth.of(year, month).isBefore(YearMonth.now())) {
            return null;
        }
        if (postalCodeField.getVisibility() == View.VISIBLE) {
            String postalCode = postalCodeField.getText().toString().trim();
            // The flags stack. A US ZIP must be 12345 or 12345-6789, postalCodeRequired accepts
            // any non-blank text, and with both off the field goes unchecked.
            if ((usZipCodeRequired && !postalCode.matches("\\d{5}(-\\d{4})?"))
                    || (postalCodeRequired && postalCode.isEmpty())) {
                return null;
            }
        }
        return new Card(number, month, year, cvc);
    }

    /**
     * From the right, every second digit is doubled, less 9 when over 9 (7 becomes 5).
     * 4242424242424242 gives eight pairs of 2 + 8, a sum of 80, so it passes.
     */
    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /**
     * Each call adds another watcher; earlier ones stay attached, as with the three setters below.
     */
    public void setCardNumberTextWatcher(TextWatcher watcher) {
        numberField.addTextChangedListener(watcher);
    }

    public void setExpiryDateTextWatcher(TextWatcher watcher) {
        expiryField.addTextChangedListener(watcher);
    }

    public void setCvcNumberTextWatcher(TextWatcher watcher) {
        cvcField.addTextChangedListener(watcher);
    }

    public void setPostalCodeTextWatcher(TextWatcher watcher) {
        postalCodeField.addTextChangedListener(watcher);
    }

    public void setPostalCodeEnabled(boolean enabled) {
        postalCodeField.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setUsZipCodeRequired(boolean required) {
        usZipCodeRequired = required;
    }

    public void setPostalCodeRequired(boolean required) {
        postalCodeRequired = required;
    }

    public void setCardNumber(String number) {
        numberField.setText(number);
    }

    /** The year may be given with two or four digits. */
    public void setExpiryDate(int month, int year) {
        // (7, 2027) and (7, 27) both give "07/27". Nothing is checked here, so month 13 is written
        // and only rejected by getCard.
        expiryField.setText(String.format("%02d/%02d", month, year % 100));
    }

    public void setCvcCode(String cvc) {
        cvcField.setText(cvc);
    }
}
