package com.sylatix.terminalsdk.internal;

import java.lang.reflect.Method;

// Resolves a target class and its methods by name from an encoded string pool and invokes them reflectively.
public class ClassResolver {

    public static int seedValue;
    public static byte[] buffer;

    private static byte[] seed;
    private static int cursorY;
    private static int cursorU;
    private static int initState;
    private static Object loaderInstance;
    private static byte[] stringPool;

    /**
     * Must run before decodeString or any invoke method, which all read stringPool and fail on
     * null.
     */
    private static void initTable() {
        int counter = cursorU;
        // Computes counter + 9; an even sum sets initState to 14622, an odd one to 235.
        int next = ((counter | 9) << 1) - (counter ^ 9);
        // Counters start at 0 and only grow by positive amounts, so % 128 keeps them in 0..127.
        cursorY = next % 128;
        int cache = next % 2 != 0 ? 0 : 1;
        byte[] stringCache = {40, 92, -13, 0, 13, -17, 25, 55, -55, -2, 69, -18, -25, -15, 23, 28, -33, 2, -1, 5, 37, -29, 6, 17,
                8, -8, 13, -17, 25, 55, -58, 15, -9, 11, 61, -33, -34, 10, 3, 19, -4, -8, 6, 67, -59, 16, -14, 3, 19,
                -9, 19, 6, -13, 18, 58, -66, 19, -9, 9, 8, -1, 17, -7, -3, 19, -3, 65, -55, -1, -2, 19, -9, 8, 17, -7,
                66, -59, 77, 4, 18, -11, 19, -5, -4, 13, -17, 25, 55, -67, 5, 15, 1, 66, -32, -11, -9, 14, -7, 6, 12, 6,
                -3, 6, -11, 53, -37, 15, -14, 4, 43, -31, 18, 1, 3, -9, -49, 7, -15, 23, 54, -49, 7, -15, 23, 54, 3, -3,
                11, -11, 19, 6, -11, 50, 6, -8, 6, 66, -58, 16, -14, 3, 19, -9, 19, 6, -13, 18, 57, -65, 19, -9, 9, 8,
                -1, 17, -7, -3, 19, -3, 64, -54, -1, -2, 19, -9, 8, 17, -7, 65, -58, 77, 4, 13, -17, 25, 55, -55, -2,
                69, -16, -51, 9, 19, 40, -45, 4, 21, -20, 52, -33, 2, -1, 5, 37, -29, 6, 17, 8, -8, 17, 8, 1, 34, -43,
                13, 4, -9, -5, 1, 0, 18, 9, 13, -7, 19, 6, -11, 19, -5, -4, -9, 14, -10, 7, 10, 9, -23, 23, 1, 12, -20,
                15, 23, -2, -8, -8, 6, 66, -58, 16, -14, 3, 19, -9, 19, 6, -13, 18, 57, -65, 19, -9, 9, 8, -1, 17, -7,
                -3, 19, -3, 64, -54, -1, -2, 19, -9, 8, 17, -7, 65, -59, 78, -78, 13, -17, 25, 55, -55, -2, 69, -66, 11,
                1, 16, -1, -5, 6, -11, 40, -30, 7, 3, 15, -9, 2, -1, 17, 8, 1, -12, -53, 0, 6, -11, 55, -29, -13, 8, 7,
                -5, 5, 19, 25, -13, -15, 16, 13, -17, 25, 55, -55, -2, 69, -20, -31, 1, 11, 26, -34, 5, 8, -1, 5, 37,
                -29, 6, 17, 8, -8, 6, -9, 27, -23, 13, -7, 19, 13, -17, 25, 55, -55, -2, 69, -23, -2, 14, -47, 25, 2,
                -7, 0, 15, -2, 5, 13, -15, 8, 47, -33, -2, -2, 15, 15, 13, -17, 25, 55, -55, -2, 69, -20, -31, 1, 11,
                25, 1, 23, -4, 25, 0, 24, -4, 7, 11, 3, -8, 1, 17, 59, -55, -2, 69, -26, -25, 11, 3, -8, 1, 17, -48, -8,
                6, 66, -58, 16, -14, 3, 19, -9, 19, 6, -13, 18, 57, -65, 19, -9, 9, 8, -1, 17, -7, -3, 19, -3, 64, -54,
                -1, -2, 19, -9, 8, 17, -7, 65, -46, 55, -14, 7, 4, 17, -5, -2, 36, -17, 0, 12, 28, -24, 1, 4, 7, -6, 13,
                -17, 25, 55, -55, -2, 69, -20, -31, 1, 11, 37, -29, -10, 20, -11, 13, -3, 0, 9, 1, 18, -11, 37, -14, 4,
                5, 13, -17, 25, 55, -55, -2, 69, -23, -33, 2, -1, 5, 37, -29, 6, 17, 8, -8};
        initState = cache != 0 ? 14622 : 235;
        stringPool = stringCache;
    }

    // Decodes a string from the pool: each output byte is the previous one minus the next pool byte plus 4.
    private static String decodeString(int stateHint, int poolLength, short seedHint) {
        int counter = cursorU;
        int next = ((counter | 0x4f) << 1) - (counter ^ 0x4f);
        cursorY = next % 128;
        int cache = next % 2;
        byte[] stringCache = stringPool;
        // The first output byte is 119 - seedHint, truncated to a byte.
        int pass = 119 - seedHint;
        // Equals stateHint + 4; the pre-increment makes the first pool read stateHint + 5.
        int srcIdx = stateHint + 132 - 1 - 126 - 1;
        int negLength = -poolLength;
        // Equals 39 - poolLength, so poolLength 1 yields 38 bytes; poolLength 39 fails on dest[0]
        // and anything larger fails on the negative array size.
        int length = ((negLength | 0x27) << 1) - (negLength ^ 0x27);
        byte[] dest = new byte[length];
        // Equals length - 1, the last index of dest, which ends the loop.
        int limit = (length & ~0) + (length | 0xffffffff);
        decode: {
            int readIdx;
            int dstIdx;
            int delta;
            // With a null pool only the first byte could be written; any further read fails, so
            // initTable has to run first.
            if ((stringCache == null ? 59 : 20) != 20) {
                counter += 38;
                int step = counter - 1;
                cursorY = step % 128;
                int parity = step % 2;
                dstIdx = 0;
                readIdx = srcIdx;
                delta = srcIdx;
            } else {
                int first = 0;
                dest[first] = (byte) pass;
                if (first == limit) {
                    break decode;
                }
                srcIdx++;
                byte seedByte = stringCache[srcIdx];
                // Equals first + 1, since (x & ~5) + (x | ~5) is x - 6.
                dstIdx = (first & ~5) + (first | 0xfffffffa) + 8 - 1;
                int step = cursorY + 126 - 1;
                cursorU = step % 128;
                int parity = step % 2;
                readIdx = srcIdx;
                delta = seedByte;
            }
            while (true) {
                int negDelta = -delta;
                // The left part is pass + negDelta written with bit operations.
                pass = ((pass | negDelta) << 1) - (negDelta ^ pass) + 4;
                int loopCounter = cursorU;
                int step = ((loopCounter | 0x2b) << 1) - (loopCounter ^ 0x2b);
                cursorY = step % 128;
                int parity = step % 2;
                dest[dstIdx] = (byte) pass;
                if (dstIdx == limit) {
                    break;
                }
                readIdx++;
                byte seedByte = stringCache[readIdx];
                // Advances dstIdx by exactly one, as above.
                dstIdx = (dstIdx & ~5) + (dstIdx | 0xfffffffa) + 8 - 1;
                int nextStep = cursorY + 126 - 1;
                cursorU = nextStep % 128;
                int nextParity = nextStep % 2;
                delta = seedByte;
            }
        }
        // This constructor maps each byte to the char with that low byte and high byte 0, so no
        // charset is involved and values 0..255 pass through unchanged.
        return new String(dest, 0);
    }

    private ClassResolver() {
    }

    /**
     * Must run before readName; without it the first seed read fails on null.
     */
    static void initSeed() {
        seed = new byte[]{31, 110, -80, -15, 7, 24, -40, 39, 29, 7, -5};
        seedValue = 243;
    }

    private static String readName() {
        byte[] stringCache = seed;
        byte[] dest = new byte[8];
        int offset = 3;
        int length = 0;
        // Starts at 103 when seed is set; a null seed leaves only this byte before the read fails.
        int current = stringCache == null ? 3 + 8 - 9 : 103;
        while (true) {
            dest[length] = (byte) current;
            if (++length == dest.length) {
                break;
            }
            // Offset is pre-incremented from 3, so seed[4]..seed[10] feed the remaining 7 bytes of
            // 8.
            current = current + stringCache[++offset] - 9;
        }
        return new String(dest, 0);
    }

    public static int invokeIntMethod(int value) {
        try {
            int counter = cursorY;
            int next = counter + 100 - 1;
            cursorU = next % 128;
            int cache = next % 2;
            Object loader = loaderInstance;
            int second = ((counter | 0x51) << 1) - (counter ^ 0x51);
            int current = cursorU = second % 128;
            int secondCache = second % 2;
            int third = current + 31;
            cursorY = third % 128;
            int thirdCache = third % 2;
            int result;
            Object[] args = {value};
            try {
                byte[] stringCache = stringPool;
                // The class name comes from the same pool entries 453, 3 and 477 in all three
                // invokers.
                Class<?> cls = Class.forName(decodeString((short) stringCache[453], (byte) stringCache[3], (byte) stringCache[477]));
                byte methodCache = stringCache[20];
                byte methodLength = stringCache[14];
                Class<?>[] params = {Integer.TYPE};
                // The arguments evaluate to stringPool[20] + 1 and stringPool[14] - 1.
                Method method = cls.getMethod(decodeString(215, (byte) ((methodCache ^ 1) + ((methodCache & 1) << 1)),
                        (byte) (~methodLength + ((methodLength & ~0) << 1))), params);
                // A null loaderInstance makes invoke work only for a static method; a non-Integer
                // result fails the cast and goes through the catch below.
                result = ((Integer) method.invoke(loader, args)).intValue();
            } catch (Throwable ex) {
                Throwable reflected;
                try {
                    Class<Throwable> throwableCls = Throwable.class;
                    Class<?>[] noParams = null;
                    // The no-argument Throwable method named by readName is called on the failure;
                    // a non-null result is thrown in its place, otherwise the original failure.
                    Method method2 = throwableCls.getMethod(readName(), noParams);
                    reflected = (Throwable) method2.invoke(ex, (Object[]) null);
                } catch (Throwable th) {
                    // If that lookup itself fails, its cause is thrown when present, else the
                    // lookup failure.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                if (reflected != null) {
                    throw reflected;
                }
                throw ex;
            }
            int lastCounter = cursorU;
            int last = ((lastCounter | 0x3b) << 1) - (lastCounter ^ 0x3b);
            cursorY = last % 128;
            int lastCache = last % 2;
            return result;
        } catch (Throwable th2) {
            // Sends any throwable on unchecked, so this method declares none.
            throw rethrow(th2);
        }
    }

    public static Object invokeObjectMethod(int first, char second, int third) {
        try {
            int counter = cursorY;
            int next = (counter & 0x25) + (counter | 0x25);
            int current = next % 128;
            cursorU = current;
            int cache = next % 2;
            Object loader = loaderInstance;
            int following = (current & 0x73) + (current | 0x73);
            cursorY = following % 128;
            int secondCache = following % 2;
            Object result;
            try {
                Object[] args = new Object[3];
                args[2] = third;
                args[1] = second;
                args[0] = first;
                byte[] stringCache = stringPool;
                Class<?> cls = Class.forName(decodeString((short) stringCache[453], (byte) stringCache[3], (byte) stringCache[477]));
                Class<?>[] params = {Integer.TYPE, Character.TYPE, Integer.TYPE};
                // Looks up a method taking (int, char, int), matching the boxed args order.
                Method method = cls.getMethod(decodeString(311, 38, (byte) stringCache[53]), params);
                result = method.invoke(loader, args);
            } catch (Throwable ex) {
                Throwable reflected;
                try {
                    Class<Throwable> throwableCls = Throwable.class;
                    Class<?>[] noParams = null;
                    Method method2 = throwableCls.getMethod(readName(), noParams);
                    reflected = (Throwable) method2.invoke(ex, (Object[]) null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                if (reflected != null) {
                    throw reflected;
                }
                throw ex;
            }
            int lastCounter = cursorY;
            int last = ((lastCounter | 0x3d) << 1) - (lastCounter ^ 0x3d);
            cursorU = last % 128;
            int lastCache = last % 2;
            return result;
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    public static int invokeObjectToInt(Object value) {
        try {
            int counter = cursorU;
            int next = (counter ^ 0x6f) + ((counter & 0x6f) << 1);
            int current = next % 128;
            cursorY = current;
            int cache = next % 2;
            Object loader = loaderInstance;
            int following = (current & 0x2f) + (current | 0x2f);
            cursorU = following % 128;
            int secondCache = following % 2;
            Object[] args = {value};
            try {
                byte[] stringCache = stringPool;
                Class<?> cls = Class.forName(decodeString((short) stringCache[453], (byte) stringCache[3], (byte) stringCache[477]));
                byte methodCache = stringCache[20];
                Class<?>[] params = {Object.class};
                // The length argument evaluates to stringPool[20] + 1.
                Method method = cls.getMethod(decodeString(296, (byte) (((methodCache | 1) << 1) - (methodCache ^ 1)),
                        (byte) stringCache[477]), params);
                return ((Integer) method.invoke(loader, args)).intValue();
            } catch (Throwable ex) {
                Throwable reflected;
                try {
                    Class<Throwable> throwableCls = Throwable.class;
                    Class<?>[] noParams = null;
                    Method method2 = throwableCls.getMethod(readName(), noParams);
                    reflected = (Throwable) method2.invoke(ex, (Object[]) null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                if (reflected != null) {
                    throw reflected;
                }
                throw ex;
            }
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    // Rethrows any throwable unchecked, so callers need not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked after erasure, so the original throwable leaves unchanged; the
        // declared return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
