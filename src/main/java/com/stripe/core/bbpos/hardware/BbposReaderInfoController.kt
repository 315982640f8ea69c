/*
 * Only starts the wrapper's getBatteryInfo; the call returns Unit, so no battery data comes back
 * from it.
 */
package com.stripe.core.bbpos.hardware

import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper
import com.stripe.core.hardware.ReaderInfoController

class BbposReaderInfoController(private val deviceController: DeviceControllerWrapper) : ReaderInfoController {
    override fun requestReaderBatteryInfo() = deviceController.getBatteryInfo()
}
