package com.elvevo.tasks

import android.widget.ExpandableListView
import com.google.android.gms.tasks.OnSuccessListener
import com.elvevo.cipher.DecoderState

internal class SuccessListener(
    private val callback: (Any?) -> Unit
) : OnSuccessListener<Any> {
    init {
        ExpandableListView.getPackedPositionForGroup(0)
    }

    override fun onSuccess(result: Any?) {
        callback(result)
    }

    private companion object {
        private const val key = 108
        private val table = charArrayOf()
        private const val fromChars = true
        private const val fromBytes = true

        // Maps each index, read in reverse order, through the lookup table.
        private fun decode(key: Int, plaintext: String, indices: IntArray, ciphertext: String): String {
            val encoded = ciphertext.toByteArray(Charsets.ISO_8859_1)
            val salt = plaintext.toCharArray()
            synchronized(DecoderState.lock) {
                if (fromBytes) {
                    val stringBuilder = CharArray(encoded.size)
                    DecoderState.length = encoded.size
                    DecoderState.index = 0
                    while (DecoderState.index < DecoderState.length) {
                        stringBuilder[DecoderState.index] = table[encoded[DecoderState.length - 1 - DecoderState.index] + key] - SuccessListener.key
                        DecoderState.index += 1
                    }
                    return String(stringBuilder)
                } else if (fromChars) {
                    val stringBuilder = CharArray(salt.size)
                    DecoderState.length = salt.size
                    DecoderState.index = 0
                    while (DecoderState.index < DecoderState.length) {
                        stringBuilder[DecoderState.index] = table[salt[DecoderState.length - 1 - DecoderState.index].code - key] - SuccessListener.key
                        DecoderState.index += 1
                    }
                    return String(stringBuilder)
                } else {
                    val stringBuilder = CharArray(indices.size)
                    DecoderState.length = indices.size
                    DecoderState.index = 0
                    while (DecoderState.index < DecoderState.length) {
                        stringBuilder[DecoderState.index] = table[indices[DecoderState.length - 1 - DecoderState.index] - key] - SuccessListener.key
                        DecoderState.index += 1
                    }
                    return String(stringBuilder)
                }
            }
        }
    }
}
