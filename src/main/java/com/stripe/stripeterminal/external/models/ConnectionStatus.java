package com.stripe.stripeterminal.external.models;

/** Whether the terminal has a reader connected. */
public enum ConnectionStatus {
    NOT_CONNECTED, CONNECTING, CONNECTED
}
