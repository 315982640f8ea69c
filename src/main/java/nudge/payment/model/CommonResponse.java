/*
 * Serializable Gson model of the keys "object", "url" and "has_more"; @Expose keeps each one when
 * Gson is built to require that annotation.
 */
package nudge.payment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommonResponse implements Serializable {


    @Expose
    @SerializedName(value = "object")
    public String object;

    @Expose
    @SerializedName(value = "url")
    public String url;

    @Expose
    @SerializedName(value = "has_more")
    public boolean has_more;
}
