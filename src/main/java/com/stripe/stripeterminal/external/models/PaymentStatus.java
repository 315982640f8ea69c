package com.stripe.stripeterminal.external.models;

/** Where the connected reader stands in taking a payment; its name is its text. */
public enum PaymentStatus {
    NOT_READY, READY, WAITING_FOR_INPUT, PROCESSING
}
