package com.sylatix.terminalsdk.internal;

/**
 * Grid helpers of CardTransactionThread's hidden name decoder. Declared for its calls only: this
 * tree keeps that decoder's tables empty and does not rebuild it, so each helper refuses to run.
 */
final class CharGrid {

    private CharGrid() {
    }

    static int row(char c, char size) {
        throw new UnsupportedOperationException();
    }

    static int column(char c, char size) {
        throw new UnsupportedOperationException();
    }

    static int shift(int index, char size) {
        throw new UnsupportedOperationException();
    }

    static int index(int row, int column, char size) {
        throw new UnsupportedOperationException();
    }
}
