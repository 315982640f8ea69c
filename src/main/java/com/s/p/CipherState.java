package com.s.p;

/** Lock and loop state of the long-key string decoders (EncodedStrings, FailureListener). */
public final class CipherState {
    public static final Object lock = new Object();
    public static int index;
    public static int offset;
    public static char current;

    private CipherState() {}

    /** The key schedule of the hidden strings is not part of this code base: nothing is decoded here. */
    public static char[] prepare(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
