/*
 * Getter-only Gson model of "is_controller" and "type"; an absent "is_controller" key leaves the
 * boolean false.
 */
package nudge.payment.model;

import com.google.gson.annotations.SerializedName;

public class Controller {

    @SerializedName(value = "is_controller")
    private boolean isController;


    @SerializedName(value = "type")
    private String type;


    public boolean isIsController() {
        return isController;
    }

    public String getType() {

        return type;
    }

}
