package com.sylatix.terminalsdk.internal;

/**
 * Grid helpers of HashedResourceReader's hidden name decoder. Declared for its calls only: this
 * tree keeps that decoder's tables empty and does not rebuild it, so each helper refuses to run.
 */
final class GridMath {

    private GridMath() {
    }

    static int quotient(char c, char size) {
        throw new UnsupportedOperationException();
    }

    static int remainder(char c, char size) {
        throw new UnsupportedOperationException();
    }

    static int previousIndex(int index, char size) {
        throw new UnsupportedOperationException();
    }

    static int linearIndex(int row, int column, char size) {
        throw new UnsupportedOperationException();
    }
}
