package com.sdk.cipher;

/** Lock and loop state of the tap-zone LCG decoder. */
public final class LcgCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char value;

    private LcgCipherState() {}
}
