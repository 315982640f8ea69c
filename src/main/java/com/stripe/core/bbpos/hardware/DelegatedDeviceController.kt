/*
 * The default methods forward each call to the DeviceControllerWrapper passed in, not to one the
 * implementer holds. An implementation need only supply clock and featureFlagsProvider, which
 * these defaults never read.
 */
package com.stripe.core.bbpos.hardware

import com.stripe.bbpos.sdk.CheckCardMode
import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper
import com.stripe.core.hardware.tipping.TipConfigValidationResult
import com.stripe.jvmcore.hardware.ReaderConfiguration
import com.stripe.jvmcore.time.Clock
import com.stripe.proto.model.config.ReaderFeatureFlags
import javax.inject.Provider

/** Card reading and amount input started on the reader through its device controller. */
interface DelegatedDeviceController {
    val clock: Clock
    val featureFlagsProvider: Provider<ReaderFeatureFlags?>

    fun startEmv(
        deviceController: DeviceControllerWrapper,
        configuration: ReaderConfiguration,
        checkCardMode: CheckCardMode?
    ) {
        deviceController.startEmv(configuration, checkCardMode)
    }

    fun enableInputAmount(
        deviceController: DeviceControllerWrapper,
        tipConfigValidationResult: TipConfigValidationResult
    ) {
        deviceController.enableInputAmount(tipConfigValidationResult)
    }
}
