package com.sdk.cipher;

/** Lock and loop state of the tap-zone shift decoder. */
public final class ShiftCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char current;
    public static int rotation;

    private ShiftCipherState() {}
}
