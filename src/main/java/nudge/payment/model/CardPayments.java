/*
 * Getter-only Gson model: "decline_on" becomes a DeclineOn object, and the three
 * statement-descriptor keys land in untyped Object fields.
 */
package nudge.payment.model;

import com.google.gson.annotations.SerializedName;

public class CardPayments {


    @SerializedName(value = "decline_on")
    private DeclineOn declineOn;

    /**
     * Object-typed, so a JSON string stays a String and null stays null; check the type before
     * casting.
     */
    @SerializedName(value = "statement_descriptor_prefix")
    private Object statementDescriptorPrefix;

    @SerializedName(value = "statement_descriptor_prefix_kana")
    private Object statementDescriptorPrefixKana;

    @SerializedName(value = "statement_descriptor_prefix_kanji")
    private Object statementDescriptorPrefixKanji;


    public Object getStatementDescriptorPrefixKana() {

        return statementDescriptorPrefixKana;
    }

    public Object getStatementDescriptorPrefixKanji() {

        return statementDescriptorPrefixKanji;
    }

    public Object getStatementDescriptorPrefix() {

        return statementDescriptorPrefix;
    }

    public DeclineOn getDeclineOn() {

        return declineOn;
    }
}
