/*
 * Holds an outcome status that can only be set; END_APPLICATION is the sole Status value.
 */
package com.sylatix.terminalsdk.objects;

public class OutcomeParameterSet {

    public enum Status {
        END_APPLICATION
    }

    private Status status;

    public void setStatus(Status status) {
        this.status = status;
    }
}
