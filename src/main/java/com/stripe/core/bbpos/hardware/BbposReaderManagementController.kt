/*
 * Gives BBPOS readers one management interface: connection and info calls are delegated to the
 * supplied controllers, the MAC methods to try depend on the client device type, and signing
 * requests go straight to the device controller wrapper.
 */
package com.stripe.core.bbpos.hardware

import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper
import com.stripe.core.device.ClientDeviceType
import com.stripe.core.hardware.Reader
import com.stripe.core.hardware.ReaderConnectionController
import com.stripe.core.hardware.ReaderEncryptionController.EncryptionMethod
import com.stripe.core.hardware.ReaderInfoController
import com.stripe.core.hardware.ReaderManagementController

/**
 * Implementation of [ReaderManagementController] for the BBPOS card reader.
 */
internal class BbposReaderManagementController(
  private val deviceController: DeviceControllerWrapper,
  private val bbposReaderConnectionController: BbposReaderConnectionController,
  private val bbposReaderInfoController: BbposReaderInfoController,
  private val clientDeviceType: ClientDeviceType
) : ReaderManagementController,
  ReaderConnectionController by bbposReaderConnectionController,
  ReaderInfoController by bbposReaderInfoController {
  companion object {
    const val TAG = "BbposReaderManagementController"
  }

  override val encryptionMethodsToTry: List<EncryptionMethod>
    get() {
      // This when is used as an expression without an else branch, so it must cover every
      // ClientDeviceType and will need a branch for any new type; S700 and Etna get only
      // MAC_ANSI_X9_19.
      return when (clientDeviceType) {
        is ClientDeviceType.S700,
        ClientDeviceType.Etna -> listOf(EncryptionMethod.MAC_ANSI_X9_19)
        is ClientDeviceType.WisePosE,
        ClientDeviceType.SunmiWhistler,
        ClientDeviceType.Unknown,
        ClientDeviceType.Emulator -> {
          // All other device types get two methods, AES_CMAC listed before MAC_ANSI_X9_19.
          listOf(
            EncryptionMethod.AES_CMAC,
            EncryptionMethod.MAC_ANSI_X9_19
          )
        }
      }
    }

  override fun signData(
    data: ByteArray,
    encryptionMethod: EncryptionMethod
  ) {
    // Passes data and method through unchanged, with no checks here.
    deviceController.encryptDataWithSettings(data, encryptionMethod)
  }
}
