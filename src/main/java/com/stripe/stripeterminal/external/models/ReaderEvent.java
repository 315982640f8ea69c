package com.stripe.stripeterminal.external.models;

/** Something the cardholder did at the reader. */
public enum ReaderEvent {
    CARD_INSERTED, CARD_REMOVED
}
