/*
 * Read-only contract for asking whether the bit-1 and bit-16 flags are set.
 */
package com.s.t;

public interface FlagHolder {
    boolean isBit1Set();

    boolean isBit16Set();

}
