package com.elvevo.billing;

/** Packs numbers as EMV "n" values: binary-coded decimal, two digits a byte, right-aligned and zero-padded. */
public final class BcdEncoder {
    private BcdEncoder() {}

    /** Example: encode(1234, 3) is {0x00, 0x12, 0x34}. A number with more digits than fit is refused. */
    public static byte[] encode(long value, int length) {
        if (value < 0) {
            throw new IllegalArgumentException("negative value " + value);
        }
        byte[] out = new byte[length];
        long rest = value;
        for (int i = length - 1; i >= 0; i--) {
            out[i] = (byte) ((rest % 10) | ((rest / 10 % 10) << 4));
            rest /= 100;
        }
        if (rest != 0) {
            throw new IllegalArgumentException(value + " does not fit in " + length + " BCD bytes");
        }
        return out;
    }
}
