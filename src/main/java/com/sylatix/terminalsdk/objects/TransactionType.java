package com.sylatix.terminalsdk.objects;

/**
 * Transaction types; the code is the hex value sent in the TRANSACTION_TYPE tag.
 */
public enum TransactionType {
    TRANSACTION_TYPE_PURCHASE("00"),
    TRANSACTION_TYPE_PINCHANGE("96");

    private final String code;

    TransactionType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
