/*
 * Receives the reader's status reports: its battery information, the exceptions it raises, and
 * whether the device is busy.
 */
package com.stripe.core.hardware.status

import com.stripe.stripeterminal.external.models.ReaderBatteryInfo

/** Status reports from the reader. */
interface ReaderStatusListener {
    fun handleReaderBatteryInfo(info: ReaderBatteryInfo)

    fun handleReaderException(error: Throwable)

    fun handleDeviceBusy(busy: Boolean)
}
