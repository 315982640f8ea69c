/*
 * Decrypts a byte stream in 8-byte blocks and hands out one plaintext byte per read, as an int
 * from 0 to 255 or -1 at the end. fillBuffer pulls eight bytes from the wrapped stream plus one
 * lookahead byte. transformBlock packs them into two 32-bit words for BlowfishCore.decryptBlocks,
 * unpacks the result and, in mode 2, XORs it with the previous ciphertext block, starting from the
 * IV. The lookahead, first read in the constructor, shows which block is the last, so its padding
 * can be masked.
 */
package com.sylatix.terminalsdk.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class CbcDecryptInputStream extends FilterInputStream {
    /**
     * Byte table that decodeString walks; callers also read its entry at index 5 to build their
     * seeds.
     */
    private static byte[] decodeTable;
    public static final int connectCode;
    /**
     * Key length passed to CipherContext and decryptBlocks, clamped in the constructor to 3..16.
     */
    private final int keyLength;
    /**
     * Current block with one int per byte: 0..255 for data, -1 for padding or end of input.
     */
    private int[] block;
    /**
     * Previous ciphertext block in mode 2, seeded from the IV and XORed into each decrypted block.
     */
    private int[] chain;
    /**
     * Holds the current ciphertext during transformBlock so it can replace chain only after chain
     * has been used.
     */
    private int[] prevChain;
    /**
     * Two-word output buffer that decryptBlocks fills.
     */
    private int[] work;
    /**
     * Next slot of block to hand out; 8 means the block is used up, so the first read triggers a
     * fill.
     */
    private int pos;
    private int mode;
    private CipherContext cipher;
    /**
     * One byte read ahead of the current block; -1 here means the block just filled is the last
     * one.
     */
    private int nextByte;

    static {
        decodeTable = new byte[]{};
        connectCode = 172;
    }

    public CbcDecryptInputStream(InputStream stream, int[] key, byte[] iv, int size, boolean cipherFlag, int mode) throws IOException {
        super(stream);
        try {
            // Clamps size into 3..16, e.g. 1 becomes 3 and 20 becomes 16.
            this.keyLength = Math.min(Math.max(size, 3), 16);
            this.block = new int[8];
            this.chain = new int[8];
            this.prevChain = new int[8];
            this.work = new int[2];
            this.pos = 8;
            this.mode = mode;
            // Only mode 2 chains blocks, and the IV then needs at least 8 bytes; other modes
            // decrypt each block on its own.
            if (mode == 2) {
                System.arraycopy(toUnsignedInts(iv), 0, this.chain, 0, 8);
            }
            // The keys and tables of this context are what transformBlock hands to decryptBlocks.
            this.cipher = new CipherContext(key, this.keyLength, true, cipherFlag);
            // Calls the stream method whose name is decoded from the table
            int value;
            try {
                Class<?> type = InputStream.class;
                // The seed comes from the table entry at index 5 and is passed as all three
                // decodeString arguments.
                byte seed = (byte) (decodeTable[5] + 1);
                byte seed2 = seed;
                value = (Integer) type.getMethod(decodeString(seed, seed2, seed2), (Class<?>[]) null).invoke(this.in, (Object[]) null);
            } catch (Throwable t) {
                // Reflection wraps a failure of the called method, so unwrapping the cause lets
                // that method's own exception, such as an IOException, come out instead of the
                // wrapper.
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            this.nextByte = value;
        } catch (Throwable undeclared) {
            // rethrow lets any checked throwable pass out of a constructor that declares only
            // IOException.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds lengthSeed*3+4 bytes: the first is valueSeed*4+114, and each next one is the previous
     * minus a table byte minus 5, reading the table from index indexSeed*4+4 on. new String(d, 0)
     * maps each byte to the char with its unsigned value.
     */
    private static String decodeString(short valueSeed, byte indexSeed, short lengthSeed) {
        byte[] d = new byte[lengthSeed * 3 + 4];
        int temp1 = valueSeed * 4 + 114;
        byte[] b0 = decodeTable;
        int t2 = indexSeed * 4 + 4;
        int i1 = d.length - 1;
        int i2;
        // With a null table, the first byte is taken from the index seed and the length instead.
        if (b0 == null) {
            temp1 = t2 - i1 - 5;
            t2++;
            i2 = 0;
        } else {
            i2 = 0;
        }
        while (true) {
            d[i2] = (byte) temp1;
            if (i2 == i1) {
                return new String(d, 0);
            }
            i2++;
            byte step = b0[t2];
            t2++;
            temp1 = temp1 - step - 5;
        }
    }

    /**
     * Widens signed bytes to 0..255, e.g. (byte) 0xF0, which is -16, becomes 240.
     */
    private int[] toUnsignedInts(byte[] b) {
        int[] out = new int[b.length];
        for (int i = 0; i < out.length; i++) {
            out[i] = b[i] & 255;
        }
        return out;
    }

    private void fillBuffer() throws IOException {
        try {
            // Refills only when the block is used up, so calls made mid-block return at once.
            if (this.pos == 8) {
                // At end of input every slot becomes -1, so each later read also returns -1.
                if (this.nextByte == -1) {
                    Arrays.fill(this.block, -1);
                    this.pos = 0;
                    return;
                }
                this.block[0] = this.nextByte;
                // Reads the other seven bytes; if the wrapped stream ends mid-block, the -1 values
                // are stored in the block.
                for (int i = 1; i < 8; i++) {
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
                    this.block[i] = value;
                }
                transformBlock();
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
                // Only the block followed by end of input is trimmed: a last byte of 3 sets slots
                // 5 to 7 to -1, and a last byte of 0 trims nothing.
                if (this.nextByte == -1) {
                    // The last byte of the final block holds the padding length
                    Arrays.fill(this.block, 8 - this.block[7], 8, -1);
                }
                // Resets to the first slot so read hands out this block from its start.
                this.pos = 0;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Decrypts block in place. In mode 2 the ciphertext is saved first, the plaintext is XORed
     * with chain, and only then does the saved ciphertext replace chain, so the copies must stay
     * in this order.
     */
    private void transformBlock() {
        if (this.mode == 2) {
            System.arraycopy(this.block, 0, this.prevChain, 0, this.block.length);
        }
        int[] data = this.block;
        // Packs slots 0..3 big-endian into one int, e.g. 0x01, 0x02, 0x03, 0x04 gives 0x01020304;
        // the masks keep 8 bits per slot, so a -1 from a short block counts as 0xFF.
        int part0 = (data[0] << 24) & (-16777216);
        int part1 = (data[1] << 16) & 16711680;
        int left = part0 + part1 + ((data[2] << 8) & 65280) + (data[3] & 255);
        int part4 = (data[4] << 24) & (-16777216);
        int part5 = (data[5] << 16) & 16711680;
        BlowfishCore.decryptBlocks(left, part4 + part5 + ((data[6] << 8) & 65280) + (data[7] & 255), false, this.keyLength, this.cipher.keys, this.cipher.tables, this.work);
        int[] result = this.work;
        int v1 = result[0];
        int v2 = result[1];
        // Unpacks big-endian; >>> keeps the top byte in 0..255.
        data[0] = v1 >>> 24;
        data[1] = (v1 >> 16) & 255;
        data[2] = (v1 >> 8) & 255;
        data[3] = v1 & 255;
        data[4] = v2 >>> 24;
        data[5] = (v2 >> 16) & 255;
        data[6] = (v2 >> 8) & 255;
        data[7] = v2 & 255;
        if (this.mode == 2) {
            xorChain();
            System.arraycopy(this.prevChain, 0, this.chain, 0, this.prevChain.length);
        }
    }

    /**
     * XORs each slot with the matching chain byte, keeping the result in 0..255.
     */
    private void xorChain() {
        for (int i = 0; i < 8; i++) {
            int value = (this.block[i] ^ this.chain[i]) & 255;
            this.block[i] = value;
        }
    }

    @Override // java.io.InputStream
    public int available() throws IOException {
        // Counts the slots left in the current block, which can include -1 markers, and nothing
        // still in the wrapped stream.
        return 8 - this.pos;
    }

    @Override // java.io.InputStream
    public boolean markSupported() {
        return false;
    }

    @Override // java.io.InputStream
    public int read() throws IOException {
        // fillBuffer leaves pos below 8 before a slot is taken, so the index stays inside block.
        fillBuffer();
        return this.block[this.pos++];
    }

    @Override // java.io.InputStream
    public int read(byte[] b, int offset, int len) throws IOException {
        try {
            // A zero length returns 0 without touching any stream.
            if (len == 0) {
                return 0;
            }
            int first;
            try {
                // This reflective call targets this stream, not the wrapped one.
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
            // End of input before any byte returns -1; an end after some bytes returns the count
            // stored so far.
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
    public long skip(long n) throws IOException {
        try {
            // Consumes values one at a time until n are taken or -1 appears; n of 0 or less
            // returns 0.
            long skipped = 0;
            while (skipped < n) {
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
     * Throws any Throwable unchecked, because the cast to T is erased and checked exceptions
     * escape without a throws clause; the RuntimeException return type only lets callers write
     * throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
