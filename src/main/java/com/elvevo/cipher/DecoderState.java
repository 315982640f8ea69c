package com.elvevo.cipher;

/** Lock and loop state of SuccessListener's string decoder (its table is empty; nothing is decoded). */
public final class DecoderState {
    public static final Object lock = new Object();
    public static int length;
    public static int index;

    private DecoderState() {}
}
