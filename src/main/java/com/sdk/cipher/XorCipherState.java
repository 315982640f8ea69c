package com.sdk.cipher;

/** Lock and loop state of the tap-zone XOR decoders. */
public final class XorCipherState {
    public static final Object lock = new Object();
    public static int index;

    private XorCipherState() {}
}
