/*
 * Holds a public byte key and an int constant that the static initializer sets once, plus a
 * private decoder that builds strings from the key.
 */
package com.sylatix.terminalsdk.internal;

class SwitchMapTable {
    public static byte[] decodeKey = null;
    public static int constantValue = 0;

    static {
        try {
            // Runs when the class is first initialized; rethrow passes any failure out unchanged.
            initDecodeKey();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds lengthSeed*3+7 bytes: the first is 111 - valueSeed*3, and each next one is the
     * previous plus a key byte minus 1, reading the key from index 4 - indexSeed*3 on.
     */
    private static String decodeString(byte lengthSeed, byte indexSeed, byte valueSeed) {
        int t1 = 3 - indexSeed * 3;
        int temp1 = 111 - valueSeed * 3;
        int length = lengthSeed * 3 + 7;
        byte[] b0 = decodeKey;
        byte[] d = new byte[length];
        int i1 = length - 1;
        int i2;
        if (b0 == null) {
            temp1 = t1 + temp1 - 1;
            i2 = 0;
        } else {
            i2 = 0;
        }
        while (true) {
            d[i2] = (byte) temp1;
            int next = i2 + 1;
            if (i2 == i1) {
                return new String(d, 0);
            }
            t1++;
            temp1 = temp1 + b0[t1] - 1;
            i2 = next;
        }
    }

    /**
     * Both fields are public and static, so a second call resets them to these values.
     */
    static void initDecodeKey() {
        decodeKey = new byte[]{};
        constantValue = 62;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
