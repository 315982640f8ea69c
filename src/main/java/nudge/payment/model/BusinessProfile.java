/*
 * Gson fills three private fields from the name, support_email and url keys. The class is
 * Serializable, so objects that hold it can be serialized whole.
 */
package nudge.payment.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The business as customers see it.
 */
public class BusinessProfile implements Serializable {

    @SerializedName("name")
    private String name;
    @SerializedName("support_email")
    private String supportEmail;
    @SerializedName("url")
    private String url;
}
