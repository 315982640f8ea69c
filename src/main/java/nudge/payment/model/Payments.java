/*
 * Gson fills the single statementDescriptor field from the statement_descriptor key.
 */
package nudge.payment.model;

import com.google.gson.annotations.SerializedName;

/**
 * The account's payment settings.
 */
public class Payments {

    @SerializedName("statement_descriptor")
    private String statementDescriptor;
}
