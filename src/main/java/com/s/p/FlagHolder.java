package com.s.p;

/** Lock and loop state of the Keys decoder (its table is empty; nothing is decoded). */
public final class FlagHolder {
    public static final Object lock = new Object();
    public static int index;

    private FlagHolder() {}
}
