package com.stripe.stripeterminal.external.models;

/** The charge band that a card reader reports with its battery level. */
public enum BatteryStatus {
    UNKNOWN, CRITICAL, LOW, NOMINAL
}
