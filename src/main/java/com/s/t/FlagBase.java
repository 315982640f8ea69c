/*
 * Holds an immutable int flag mask and answers FlagHolder queries by masking it with FlagBits
 * constants.
 */
package com.s.t;

public abstract class FlagBase implements FlagHolder {

    private final int flags;

    protected FlagBase(int flags) {
        this.flags = flags;
    }

    @Override
    public final boolean isBit1Set() {
        // Any nonzero result means the bit is set; flags 17 gives 17 & 1 = 1, so bit 1 is set.
        return (flags & FlagBits.BIT_1) != 0;
    }



    @Override
    public final boolean isBit16Set() {
        return (flags & FlagBits.BIT_16) != 0;
    }
}
