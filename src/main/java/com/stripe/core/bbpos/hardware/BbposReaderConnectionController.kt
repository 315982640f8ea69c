/*
 * Forwards the debug-log switch straight to the wrapped device controller, adding no logic of its
 * own.
 */
package com.stripe.core.bbpos.hardware

import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper
import com.stripe.core.hardware.ReaderConnectionController

class BbposReaderConnectionController(private val deviceController: DeviceControllerWrapper) :
    ReaderConnectionController {
    override fun setDebugLogEnabled(enabled: Boolean) = deviceController.setDebugLogEnabled(enabled)
}
