package com.sdk.cipher;

/** Lock and loop state of the tap-zone pair decoder. */
public final class PlayfairCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char first;
    public static char second;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;

    private PlayfairCipherState() {}
}
