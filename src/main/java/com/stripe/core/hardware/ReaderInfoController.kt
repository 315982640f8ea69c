/*
 * Asks for battery info and returns Unit, so the caller gets no data back from the call.
 */
package com.stripe.core.hardware

interface ReaderInfoController {
    fun requestReaderBatteryInfo()
}
