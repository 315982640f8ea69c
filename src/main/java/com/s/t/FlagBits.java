/*
 * Defines single-bit int masks, each set once in the static initializer as 1 shifted left by its
 * bit index, e.g. BIT_16 = 1 << 4 = 16.
 */
package com.s.t;

public final class FlagBits {
    public static final int BIT_1;
    public static final int BIT_16;
    /**
     * These masks are private and non-final, unlike the public final BIT_1 and BIT_16.
     */
    private static int BIT_256, BIT_8, BIT_32,
            BIT_2, BIT_64, BIT_512,BIT_128,
            BIT_4, BIT_4096, BIT_2048,
            BIT_8192, BIT_1024;

    static {
        BIT_1 = 1 << 0;
        BIT_16 = 1 << 4;
        BIT_256 = 1 << 8;
        BIT_8 = 1 << 3;
        BIT_32 = 1 << 5;
        BIT_2 = 1 << 1;
        BIT_64 = 1 << 6;
        BIT_512 = 1 << 9;
        BIT_128 = 1 << 7;
        BIT_4 = 1 << 2;
        BIT_4096 = 1 << 12;
        BIT_2048 = 1 << 11;
        BIT_8192 = 1 << 13;
        BIT_1024 = 1 << 10;
    }
}
