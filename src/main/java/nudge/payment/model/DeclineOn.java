package nudge.payment.model;

import com.google.gson.annotations.SerializedName;

/**
 * Whether card payments are declined when the CVC or the address check fails.
 */
public class DeclineOn {

    @SerializedName("avs_failure")
    private boolean avsFailure;
    @SerializedName("cvc_failure")
    private boolean cvcFailure;
}
