/*
 * Gson fills the items currently due and the disabled reason from snake_case keys. The class is
 * Serializable.
 */
package nudge.payment.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * What the account still has to provide.
 */
public class Requirements implements Serializable {

    /**
     * Null when the key is absent, not an empty list.
     */
    @SerializedName("currently_due")
    private List<String> currentlyDue;
    @SerializedName("disabled_reason")
    private String disabledReason;
}
