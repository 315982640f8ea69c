/*
 * Holds a fixed long key and a private routine that turns an encoded string back into text by XOR
 * with that key. The static initializer sets the key, calls platform getters whose results are
 * discarded, and then updates the stateIndex counter. decryptString holds CipherState.lock because
 * it works through CipherState's shared index and offset fields.
 */
package com.s.w;

import android.view.ViewConfiguration;

import com.s.p.CipherState;

public final class EncodedStrings {

    private static int stateValue;
    private static int stateIndex;
    private static long decryptionKey;




    static {
        stateIndex = 1;
        initDecryptionKey();

        android.os.Process.myPid();
        ViewConfiguration.getScrollFriction();
        ViewConfiguration.getJumpTapTimeout();
        ViewConfiguration.getPressedStateDuration();

        int i = stateValue + 93;
        stateIndex = i % 128;
        int parity = i % 2;
    }

    /**
     * Xor decrypt string. <p>
     *
     * @param param  the param
     * @param offset the offset
     * @return string
     */

    private static String decryptString(String param, int offset) {
        char[] chars = null;
        if (param != null) {
            chars = param.toCharArray();
        }
        synchronized (CipherState.lock) {
            chars = CipherState.prepare(decryptionKey, chars, offset);
            CipherState.index = 0x4;
            while (CipherState.index < chars.length) {
                CipherState.offset = CipherState.index - 0x4;
                // Each char from position 4 on is XORed with one of the first four chars and with
                // the key times its distance from position 4, so at position 4 the key term is
                // zero.
                chars[CipherState.index] = (char) (chars[CipherState.index] ^ chars[CipherState.index % 0x4] ^ decryptionKey * (long) CipherState.offset);
                CipherState.index++;
            }
            return new String(chars, 0x4, chars.length - 0x4);
        }
    }


    static void initDecryptionKey() {

        decryptionKey = -8046640024432413934L;


    }

}
