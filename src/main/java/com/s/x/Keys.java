/*
 * Exposes one shared Keys instance whose value is built at class load by decode, which XORs
 * entries of a static char table with a running multiple of a fixed long key and a constant char.
 * The static fields counter and shiftOffset are shared state: getInstance and getValue each
 * rewrite one from the other. getInstance returns the instance only when shiftOffset + 7 is even
 * and throws otherwise. Companion.getKeys wraps getInstance with its own separate pair of
 * counters.
 */
package com.s.x;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.s.p.FlagHolder;

public final class Keys {
    public static final Companion BUILDER;
    private static final Keys INSTANCE;

    private static int shiftOffset;
    private static int counter;
    private static char[] table;

    private static long decryptionKey;

    private final String value;

    static {
        shiftOffset = 1;
        initTable();
        BUILDER = new Companion((byte) 0);
        INSTANCE = new Keys(decode(8 + TextUtils.lastIndexOf("", '0', 0, 0), 5 + TextUtils.lastIndexOf("", '0', 0, 0), (char) (59680 - View.getDefaultSize(0, 0))).intern());

        int i = counter + 111;
        shiftOffset = i % 128;
        if (i % 2 == 0) {
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    private Keys(String value) {
        this(null, (byte) 0);
    }

    private Keys(String value, byte b) {
        View.resolveSize(0, 0);
        android.os.Process.getGidForName("");
        ViewConfiguration.getJumpTapTimeout();
        this.value = value;
    }

    public static final Keys getInstance() {
        int i = shiftOffset + 7;
        counter = i % 128;

        // Example: after class load shiftOffset is 111, so i = 118, counter becomes 118 and the
        // instance is returned; an odd i reaches the NullPointerException below instead.
        if (i % 2 == 0) {
            return INSTANCE;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Gets value.
     *
     * @return the value
     */
    public final String getValue() {
        int i = counter;
        int i2 = i + 95;
        // Right after getInstance returns, counter is even, so counter + 95 is odd and shiftOffset
        // stays odd, which keeps the next getInstance call on its returning path.
        shiftOffset = i2 % 128;
        int i3 = i2 % 2;
        String str = this.value;
        int i4 = i + 95;
        shiftOffset = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }


    private static String decode(int n, int n2, char c) {
        String result;
        synchronized (FlagHolder.lock) {
            char[] chars = new char[n];
            FlagHolder.index = 0;
            while (FlagHolder.index < n) {
                // Character k is table[k + n2] XOR k * key XOR c, truncated to 16 bits.
                chars[FlagHolder.index] = (char) (table[FlagHolder.index + n2] ^ FlagHolder.index * decryptionKey ^ c);
                FlagHolder.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    static void initTable() {

        table = new char[]{};

        decryptionKey = 6179159691579674045L;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        private static int state = 1;
        private static int offset;

        /**
         * Returns the shared instance.
         *
         * @return the shared instance
         */
        public static Keys getKeys() {
            int i = state;
            int i1 = i & 0x5f;
            int i2 = (i ^ 0x5f | i1) << 1;
            int i3 = -((i | 0x5f) & ~i1);
            // The bit expressions reduce to i + 95, using a + b = 2(a|b) - (a^b); with state 1,
            // offset becomes 96.
            int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
            offset = i4 % 128;
            int i5 = i4 % 2;

            Keys keys = Keys.getInstance();

            int i6 = offset + 24;
            // This evaluates to i6 - 1, so state becomes (offset + 23) % 128, for example 119 when
            // offset is 96.
            int i7 = ((i6 | 0xffffffff) << 1) - ~i6;
            state = i7 % 128;
            int i8 = i7 % 2;
            return keys;
        }
    }
}
