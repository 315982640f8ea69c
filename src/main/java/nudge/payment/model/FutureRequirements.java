/*
 * Getter-only Gson model of requirement data: six keys map to List<Object> fields and two,
 * current_deadline and disabled_reason, to Object fields. Values keep their raw JSON shape, so
 * list entries arrive as Strings or Maps depending on the payload.
 */
package nudge.payment.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FutureRequirements {


    /**
     * A missing key leaves null, not an empty list, and getters return the stored list itself, so
     * null-check before iterating.
     */
    @SerializedName(value = "currently_due")
    private List<Object> currentlyDue;

    @SerializedName(value = "current_deadline")
    private Object currentDeadline;

    @SerializedName(value = "alternatives")
    private List<Object> alternatives;

    @SerializedName(value = "eventually_due")
    private List<Object> eventuallyDue;

    @SerializedName(value = "past_due")
    private List<Object> pastDue;

    @SerializedName(value = "disabled_reason")
    private Object disabledReason;

    @SerializedName(value = "errors")
    private List<Object> errors;

    @SerializedName(value = "pending_verification")
    private List<Object> pendingVerification;

    public List<Object> getCurrentlyDue() {

        return currentlyDue;
    }

    public Object getCurrentDeadline() {

        return currentDeadline;
    }

    public List<Object> getAlternatives() {

        return alternatives;
    }

    public List<Object> getEventuallyDue() {

        return eventuallyDue;
    }

    public List<Object> getPastDue() {

        return pastDue;
    }

    public Object getDisabledReason() {

        return disabledReason;
    }

    public List<Object> getErrors() {

        return errors;
    }

    public List<Object> getPendingVerification() {

        return pendingVerification;
    }
}
