/*
 * Drives card reading and amount entry on BBPOS readers through a DeviceControllerWrapper.
 * Connection and reader-info calls go entirely to the injected connection and info controllers
 * through Kotlin class delegation. enableDevice sets the kernel's transaction type before starting
 * EMV and picks a check-card mode from the type of the currently connected reader. Debug-log
 * toggling is routed to the connection controller.
 */
package com.stripe.core.bbpos.hardware

import com.stripe.bbpos.sdk.CheckCardMode
import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper
import com.stripe.core.bbpos.hardware.emv.CheckCardModeConverter
import com.stripe.core.hardware.Reader
import com.stripe.core.hardware.ReaderConnectionController
import com.stripe.core.hardware.ReaderController
import com.stripe.core.hardware.ReaderInfoController
import com.stripe.core.hardware.dagger.BluetoothUsbPinPadReaders
import com.stripe.core.hardware.emv.CombinedKernelInterface
import com.stripe.core.hardware.tipping.TipConfigValidationResult
import com.stripe.core.stripeterminal.log.AndroidLog
import com.stripe.jvmcore.hardware.ReaderConfiguration
import com.stripe.jvmcore.hardware.emv.CardStatus
import com.stripe.jvmcore.time.Clock
import com.stripe.proto.model.config.ReaderFeatureFlags
import java.util.EnumSet
import javax.inject.Provider

internal class BbposReaderController(
    kernelInterface: CombinedKernelInterface,
    override val clock: Clock,
    private val deviceController: DeviceControllerWrapper,
    private val bbposReaderConnectionController: BbposReaderConnectionController,
    private val bbposReaderInfoController: BbposReaderInfoController,
    private val connectedReaderProvider: Provider<Reader?>,
    override val featureFlagsProvider: Provider<ReaderFeatureFlags?>
) : ReaderController(kernelInterface),
    ReaderConnectionController by bbposReaderConnectionController,
    ReaderInfoController by bbposReaderInfoController,
    DelegatedDeviceController {

    companion object {
        const val TAG = "BbposReaderController"
    }

    override fun enableDevice(configuration: ReaderConfiguration) {
        AndroidLog.i(TAG, "enableDevice")
        kernelInterface.setTransactionType(configuration.emvTransactionType)
        // Chipper 1x readers get SWIPE_OR_INSERT. The listed WisePad 3 variants get a mode derived
        // from the enabled reader types minus MAGSTRIPE, and any other reader, or no reader,
        // passes null.
        startEmv(
            deviceController,
            configuration,
            when (connectedReaderProvider.get()) {
                is Reader.BluetoothReader.Chipper1xReader ->
                    CheckCardMode.SWIPE_OR_INSERT
                is Reader.BluetoothReader.Wisepad3Reader,
                is Reader.UsbReader.Wisepad3Reader,
                is Reader.UsbReader.Wisepad3SReader -> {
                    // Only non-MAGSTRIPE types go into the conversion, so MAGSTRIPE plus one other
                    // enabled type converts just that other type. EnumSet.copyOf on a plain list
                    // throws when the list is empty, so at least one type other than MAGSTRIPE
                    // must be enabled.
                    CheckCardModeConverter.toCheckCardMode(
                        EnumSet.copyOf(
                            configuration.readersEnabled
                                .filter { it != ReaderConfiguration.ReaderType.MAGSTRIPE }
                        )
                    )
                }
                else -> null
            }
        )
    }

    override fun disableDevice(cardStatus: CardStatus) {
        AndroidLog.i(TAG, "disableDevice $cardStatus")
        // The check-card request is cancelled only when the status is not CARD_IDLE. An idle
        // status leaves the device controller untouched.
        if (cardStatus != CardStatus.CARD_IDLE) {
            deviceController.cancelCheckCard()
        }
    }

    @BluetoothUsbPinPadReaders
    override fun enableInputAmount(tipConfigValidationResult: TipConfigValidationResult) {
        AndroidLog.i(TAG, "enableInputAmount")
        // Forwards to the two-argument enableInputAmount, passing this controller's device
        // wrapper.
        enableInputAmount(deviceController, tipConfigValidationResult)
    }

    @BluetoothUsbPinPadReaders
    override fun disableInputAmount() {
        AndroidLog.i(TAG, "disableInputAmount")
        deviceController.disableInputAmount()
    }

    override fun setDebugLogEnabled(enabled: Boolean) {
        bbposReaderConnectionController.setDebugLogEnabled(enabled)
    }
}
