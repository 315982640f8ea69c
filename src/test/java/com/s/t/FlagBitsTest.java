/*
 * Checks that isBit1Set and isBit16Set each read only their own bit of the mask, the third
 * AppConfig argument. The bits helper joins both answers as "a,b" so a single string compares the
 * pair.
 */
package com.s.t;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class FlagBitsTest {
    private static String bits(FlagHolder holder) {
        return holder.isBit1Set() + "," + holder.isBit16Set();
    }

    @Test
    public void eachCheckReadsOnlyItsOwnBitOfTheMask() {
        assertEquals("true,true", bits(new AppConfig(0, 0, FlagBits.BIT_1 | FlagBits.BIT_16)));
        assertEquals("true,false", bits(new AppConfig(0, 0, FlagBits.BIT_1)));
        // The extra bits 0x2 and 0x2000 must not turn on isBit1Set.
        assertEquals("false,true", bits(new AppConfig(0, 0, FlagBits.BIT_16 | 0x2 | 0x2000)));
        // every other bit set, and the app name, bundle id and steps leave both checks clear
        assertEquals("false,false", bits(new AppConfig(FlagBits.BIT_1, FlagBits.BIT_16, ~(FlagBits.BIT_1 | FlagBits.BIT_16), Arrays.asList("step"))));
        assertEquals("false,false", bits(new AppConfig(0, 0, 0)));
    }
}
