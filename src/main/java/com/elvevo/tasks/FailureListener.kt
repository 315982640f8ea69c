package com.elvevo.tasks

import android.text.TextUtils
import android.view.ViewConfiguration
import com.google.android.gms.tasks.OnFailureListener
import com.s.p.CipherState
import com.elvevo.result.TaskResult
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class FailureListener(
    private val continuation: CancellableContinuation<TaskResult>
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        ViewConfiguration.getLongPressTimeout()
        TextUtils.indexOf("", '0')
        continuation.resumeWithException(e)
    }

    private companion object {
        private const val KEY = 7882032745106996409L
        private var keyMask: Int = 0
        private var keyChar: Char = '\u0000'

        // Decodes a string with a rolling four-char state seeded from key and seed.
        private fun decrypt(index: Int, seed: String, key: String, pad: Char, cipherText: String): String {
            val cipherTextCharArray = cipherText.toCharArray()
            val keyCharArray = key.toCharArray()
            val seedCharArray = seed.toCharArray()
            synchronized(CipherState.lock) {
                var keyCharArray = keyCharArray.copyOf()
                var seedCharArrayCopy = seedCharArray.copyOf()
                keyCharArray[0] = (keyCharArray[0].code xor pad.code).toChar()
                seedCharArrayCopy[2] = (seedCharArrayCopy[2].code + index).toChar()
                val stringBuilder =
                    CharArray(cipherTextCharArray.size)
                run loop@{
                    CipherState.index = 0
                    while (CipherState.index < stringBuilder.size) {
                        val xIndex: Int = (CipherState.index + 2) % 4
                        val yIndex: Int = (CipherState.index + 3) % 4
                        CipherState.current = ((keyCharArray[CipherState.index % 4].code * 32718 + seedCharArrayCopy[xIndex].code) % 65535).toChar()
                        seedCharArrayCopy[yIndex] = ((keyCharArray[yIndex].code * 32718 + seedCharArrayCopy[xIndex].code) / 65535).toChar()
                        keyCharArray[yIndex] = CipherState.current
                        stringBuilder[CipherState.index] = (keyCharArray[yIndex].code.toLong() xor cipherTextCharArray[CipherState.index].code.toLong() xor KEY xor keyMask.toLong() xor keyChar.code.toLong()).toInt().toChar()
                        CipherState.index++
                    }
                }
                return String(stringBuilder)
            }
        }
    }
}
