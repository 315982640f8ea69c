package com.sylatix.terminalsdk.utility;

import java.util.Arrays;

/**
 * A growable byte array with value equality, readable and writable as hex text.
 */
public class ByteArrayWrapper implements Cloneable {

    private byte[] bytes;

    public ByteArrayWrapper(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    /**
     * @param hex an even number of hex digits, either case
     * @throws IllegalArgumentException for an odd count or a character that is not a hex digit
     */
    public ByteArrayWrapper(String hex) {
        if (hex.length() % 2 != 0)
            throw new IllegalArgumentException("odd hex length: " + hex);
        bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0)
                throw new IllegalArgumentException("not hex: " + hex);
            bytes[i] = (byte) (high << 4 | low);
        }
    }

    public byte[] getBytes() {
        return bytes.clone();
    }

    /** @return upper-case hex, two digits a byte */
    public String toHexString() {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
        }
        return sb.toString();
    }

    public int length() {
        return bytes.length;
    }

    public void append(byte[] more) {
        byte[] joined = Arrays.copyOf(bytes, bytes.length + more.length);
        System.arraycopy(more, 0, joined, bytes.length, more.length);
        bytes = joined;
    }

    @Override
    public ByteArrayWrapper clone() {
        return new ByteArrayWrapper(bytes);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteArrayWrapper && Arrays.equals(bytes, ((ByteArrayWrapper) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
