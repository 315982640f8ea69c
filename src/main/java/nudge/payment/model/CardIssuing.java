/*
 * Getter-only Gson model exposing the nested "tos_acceptance" object as a TosAcceptance instance.
 */
package nudge.payment.model;

import com.google.gson.annotations.SerializedName;

public class CardIssuing {


    @SerializedName(value = "tos_acceptance")
    private TosAcceptance tosAcceptance;

    public TosAcceptance getTosAcceptance() {

        return tosAcceptance;
    }
}
