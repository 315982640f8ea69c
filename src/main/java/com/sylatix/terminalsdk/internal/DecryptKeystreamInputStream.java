/*
 * Decrypts a stream by XORing each block of 4 to 8 bytes with bytes from a keystream held in keyA
 * and keyB, which LehmerGenerator seeds and advances. fillBuffer reads a block and one lookahead
 * byte from the wrapped stream, and advanceKeystream steps the generator and XORs the block. The
 * lookahead marks the final block, whose last byte gives its padding length. position moves
 * through four keyA words, one per block, so blocks must be decrypted in order from the start.
 */
package com.sylatix.terminalsdk.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class DecryptKeystreamInputStream extends FilterInputStream {
    private static byte[] decodeTable;
    public static final int buildCode;
    /**
     * Which keyA word masks the next block; it cycles 0..3.
     */
    private short position;
    /**
     * Block length, clamped in the constructor to 4..8.
     */
    private final int blockSize;
    /**
     * Current block: 0..255 values after the XOR, -1 for padding or end of input.
     */
    private int[] buffer;
    private long[] keyA;
    private long[] keyB;
    /**
     * Next slot to hand out; a value equal to blockSize means the block is used up.
     */
    private int bufferPos;
    /**
     * One byte read ahead of the current block; -1 marks the block just filled as the last.
     */
    private int nextByte;

    static {
        decodeTable = new byte[]{};
        buildCode = 198;
    }

    public DecryptKeystreamInputStream(InputStream inputStream, int firstSeed, int secondSeed, short size, int thirdSeed, int mask) throws IOException {
        super(inputStream);
        try {
            this.keyA = new long[4];
            this.keyB = new long[4];
            // Clamps size into 4..8, e.g. 2 becomes 4 and 12 becomes 8.
            this.blockSize = Math.min(Math.max(size, (short) 4), (short) 8);
            this.buffer = new int[this.blockSize];
            this.bufferPos = this.blockSize;
            // Every seed is XORed with mask first, and the second seed of keyA is the clamped
            // block size rather than a parameter.
            this.keyA = LehmerGenerator.createState(firstSeed ^ mask, this.blockSize ^ mask);
            this.keyB = LehmerGenerator.createState(secondSeed ^ mask, thirdSeed ^ mask);
            // Calls the stream method whose name is decoded from the table
            int value;
            try {
                Class<?> type = InputStream.class;
                byte seed = (byte) (decodeTable[5] + 1);
                byte seed2 = seed;
                value = (Integer) type.getMethod(decodeString(seed, seed2, seed2), (Class<?>[]) null).invoke(this.in, (Object[]) null);
            } catch (Throwable t) {
                // Unwrapping the reflective wrapper rethrows the called method's own exception.
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            this.nextByte = value;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private void fillBuffer() throws IOException {
        try {
            // Refills only when the block is used up.
            if (this.bufferPos == this.blockSize) {
                if (this.nextByte == -1) {
                    Arrays.fill(this.buffer, -1);
                    this.bufferPos = 0;
                    return;
                }
                this.buffer[0] = this.nextByte;
                // Reads the remaining bytes of the block; a short stream stores -1 values here.
                for (int i = 1; i < this.blockSize; i++) {
                    int value;
                    try {
                        Class<?> type = InputStream.class;
                        byte seed = (byte) (decodeTable[5] + 1);
                        byte seed2 = seed;
                        value = (Integer) type.getMethod(decodeString(seed, seed2, seed2), (Class<?>[]) null).invoke(this.in, (Object[]) null);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    this.buffer[i] = value;
                }
                // Runs once per filled block, so the keystream advances in step with the blocks
                // read.
                advanceKeystream();
                int value;
                try {
                    Class<?> type = InputStream.class;
                    byte seed = (byte) (decodeTable[5] + 1);
                    byte seed2 = seed;
                    value = (Integer) type.getMethod(decodeString(seed, seed2, seed2), (Class<?>[]) null).invoke(this.in, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                this.nextByte = value;
                // For example, with blockSize 6 and a last byte of 2, slots 4 and 5 become -1.
                if (this.nextByte == -1) {
                    // The last byte of the final block holds the padding length
                    int leftZeros = this.blockSize;
                    int fillUnit = this.buffer[leftZeros - 1];
                    Arrays.fill(this.buffer, leftZeros - fillUnit, leftZeros, -1);
                }
                this.bufferPos = 0;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Steps the generator state at the current position, then XORs slot i with byte i of
     * keyA[position], counted from the low end: slot 0 takes bits 0..7, slot 2 bits 16..23.
     */
    private void advanceKeystream() {
        LehmerGenerator.advanceState(this.keyA, this.keyB, this.position);
        for (int i = 0; i < this.blockSize; i++) {
            int[] array = this.buffer;
            int keyByte = (int) ((this.keyA[this.position] >> (i << 3)) & 255);
            array[i] = array[i] ^ keyByte;
        }
        // Wraps after 3, so the fifth block uses keyA[0] again.
        this.position = (short) ((this.position + 1) % 4);
    }

    @Override // java.io.InputStream
    public int available() throws IOException {
        // Counts only the slots left in the current block, padding markers included.
        return this.blockSize - this.bufferPos;
    }

    @Override // java.io.InputStream
    public boolean markSupported() {
        return false;
    }

    @Override // java.io.InputStream
    public int read() throws IOException {
        // fillBuffer makes sure bufferPos is below blockSize before a slot is taken.
        fillBuffer();
        return this.buffer[this.bufferPos++];
    }

    @Override // java.io.InputStream
    public int read(byte[] b, int offset, int len) throws IOException {
        try {
            // A zero length returns 0 without reading.
            if (len == 0) {
                return 0;
            }
            int first;
            try {
                Class<?> type = InputStream.class;
                byte seed = (byte) (decodeTable[5] + 1);
                byte seed2 = seed;
                first = (Integer) type.getMethod(decodeString(seed, seed2, seed2), (Class<?>[]) null).invoke(this, (Object[]) null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // End of input before any byte gives -1; a later end returns the count stored so far.
            if (first == -1) {
                return -1;
            }
            b[offset] = (byte) first;
            int i = 1;
            while (i < len) {
                int next;
                try {
                    Class<?> type = InputStream.class;
                    byte seed = (byte) (decodeTable[5] + 1);
                    byte seed2 = seed;
                    next = (Integer) type.getMethod(decodeString(seed, seed2, seed2), (Class<?>[]) null).invoke(this, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                if (next == -1) {
                    return i;
                }
                b[offset + i] = (byte) next;
                i++;
            }
            return i;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override // java.io.InputStream
    public long skip(long len) throws IOException {
        try {
            long skipped = 0;
            // Takes values one at a time until len are taken or -1 appears.
            while (skipped < len) {
                int value;
                try {
                    Class<?> type = InputStream.class;
                    byte seed = (byte) (decodeTable[5] + 1);
                    byte seed2 = seed;
                    value = (Integer) type.getMethod(decodeString(seed, seed2, seed2), (Class<?>[]) null).invoke(this, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                if (value == -1) {
                    break;
                }
                skipped++;
            }
            return skipped;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds lengthSeed*2+4 bytes: the first is 114 - valueSeed*2, and each next one is the
     * previous minus a table byte minus 5, reading the table from index 4 - indexSeed*2 on.
     */
    private static String decodeString(int lengthSeed, int valueSeed, int indexSeed) {
        int temp1 = 114 - valueSeed * 2;
        int temp2 = lengthSeed * 2 + 4;
        byte[] b0 = decodeTable;
        int t2 = 3 - indexSeed * 2;
        int i2 = -1;
        byte[] d = new byte[temp2];
        int i3 = temp2 - 1;
        // With a null table, the first byte is lowered by the last index plus 5.
        if (b0 == null) {
            i2 = -1;
            temp1 = temp1 - i3 - 5;
        }
        while (true) {
            i2++;
            d[i2] = (byte) temp1;
            t2++;
            if (i2 == i3) {
                return new String(d, 0);
            }
            temp1 = temp1 - b0[t2] - 5;
        }
    }

    /**
     * Throws any Throwable unchecked, because the cast to T is erased; the return type only lets
     * callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
