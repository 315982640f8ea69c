/*
 * Gson maps the account's branding object onto three private string fields, read from their
 * snake_case JSON keys.
 */
package nudge.payment.model;

import com.google.gson.annotations.SerializedName;

/**
 * The account's branding settings.
 */
public class Branding {

    @SerializedName("icon")
    private String icon;
    @SerializedName("logo")
    private String logo;
    @SerializedName("primary_color")
    private String primaryColor;
}
