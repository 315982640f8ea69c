package com.stripe.stripeterminal.external.models;

/** A card reader that the terminal discovered: its serial number and its model. */
public class Reader {

    private final String serialNumber;
    private final String deviceType;

    public Reader(String serialNumber, String deviceType) {
        this.serialNumber = serialNumber;
        this.deviceType = deviceType;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getDeviceType() {
        return deviceType;
    }
}
