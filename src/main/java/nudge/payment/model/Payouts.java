/*
 * Gson fills the payout schedule object and the statement descriptor from their snake_case keys.
 */
package nudge.payment.model;

import com.google.gson.annotations.SerializedName;

/**
 * The account's payout settings.
 */
public class Payouts {

    @SerializedName("schedule")
    private Schedule schedule;
    @SerializedName("statement_descriptor")
    private String statementDescriptor;
}
