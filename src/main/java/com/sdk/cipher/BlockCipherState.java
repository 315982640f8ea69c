package com.sdk.cipher;

/** Lock and loop state of the tap-zone block decoder. */
public final class BlockCipherState {
    public static final Object lock = new Object();
    public static int index;

    private BlockCipherState() {}
}
