package com.stripe.stripeterminal.external.models;

/** How readers are looked for: nearby over Bluetooth, or on the internet. */
public enum DiscoveryMethod {
    BLUETOOTH_SCAN, INTERNET
}
