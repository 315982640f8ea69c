package nudge.payment.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The list envelope of the account's bank accounts and cards.
 */
public class ExternalAccounts extends CommonResponse implements Serializable {

    @SerializedName("total_count")
    private int totalCount;
}
