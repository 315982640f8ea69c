package com.stripe.stripeterminal.external.models;

/** How readers are looked for: nearby over Bluetooth, on the internet, or the phone itself (Tap to Pay). */
public enum DiscoveryMethod {
    BLUETOOTH_SCAN, INTERNET, LOCAL_MOBILE
}
