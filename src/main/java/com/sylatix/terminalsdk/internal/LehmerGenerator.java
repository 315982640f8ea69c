package com.sylatix.terminalsdk.internal;

public class LehmerGenerator {

    public LehmerGenerator() {
    }

    private static long mixSeed(long prev, int i) {
        return mixStep(prev, 1812433253L, 30, i);
    }

    static void advanceState(long[] s, long[] c, int index) {
        long t = 2147483085L * s[index % 4] + c[(index + 2) % 4];
        int index2 = (index + 3) % 4;
        c[index2] = (s[index2] * 2147483085L + c[(index + 2) % 4]) / 2147483647L;
        s[index2] = t % 2147483647L;
    }

    static long[] createState(int upper, int lower) {
        int i;
        long[] s = new long[4];
        s[0] = (((long) upper) & 4294967295L) << 32 | (((long) lower) & 4294967295L);
        for (i = 1; i < s.length; i++) {
            s[i] = mixSeed(s[i - 1], i);
        }
        return s;
    }

    private static long mixStep(long a, long b, int c, int d) {
        return (a ^ (a >> c)) * b + ((long) d);
    }
}
