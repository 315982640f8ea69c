package com.sylatix.terminalsdk.internal;

/**
 * Key schedule of the unused CbcDecryptInputStream. Declared for its calls only: the stream's
 * cipher is part of the hidden resource handling and is not rebuilt here, so it refuses to run.
 */
final class CipherContext {

    int[] keys;
    int[][] tables;

    CipherContext(int[] key, int keyLength, boolean decrypt, boolean flag) {
        throw new UnsupportedOperationException();
    }
}
