package com.sdk.cipher;

/** Lock and loop state shared by the tap-zone string decoders (their tables are empty; nothing is decoded). */
public final class AlphabetCipherState {
    public static final Object lock = new Object();
    public static int length;
    public static int index;

    private AlphabetCipherState() {}
}
