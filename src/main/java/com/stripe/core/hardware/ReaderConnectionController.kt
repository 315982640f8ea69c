/*
 * One switch for the reader's debug logging; BbposReaderConnectionController forwards it to the
 * device controller.
 */
package com.stripe.core.hardware

interface ReaderConnectionController {
    fun setDebugLogEnabled(enabled: Boolean)
}
