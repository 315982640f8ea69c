package com.sylatix.terminalsdk.internal;

/**
 * Block function of the unused CbcDecryptInputStream. Declared for its calls only: the stream's
 * cipher is part of the hidden resource handling and is not rebuilt here, so it refuses to run.
 */
final class BlowfishCore {

    private BlowfishCore() {
    }

    static void decryptBlocks(int left, int right, boolean encrypt, int keyLength, int[] keys, int[][] tables,
                              int[] out) {
        throw new UnsupportedOperationException();
    }
}
