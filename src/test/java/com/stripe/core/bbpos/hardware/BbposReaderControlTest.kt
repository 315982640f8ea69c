/*
 * Exercises the reader controllers that drive a DeviceControllerWrapper, whose fields record what
 * each controller asked of the device. BbposReaderController is built from a kernel interface that
 * stores the transaction type it receives, a supplier that reads the mutable reader field, and the
 * shared device, connection and info controllers. The enable helper sets the reader, enables the
 * device for a refund with the given entry types and returns the check-card mode the device was
 * left with. Further tests cover amount input, debug logging, the MAC method lists for each host
 * type, signing, and how BbposManagementListener reports encrypt results.
 */
package com.stripe.core.bbpos.hardware

import com.stripe.bbpos.sdk.CheckCardMode
import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper
import com.stripe.core.device.ClientDeviceType
import com.stripe.core.hardware.Reader
import com.stripe.core.hardware.ReaderEncryptionController.EncryptionMethod
import com.stripe.core.hardware.emv.CombinedKernelInterface
import com.stripe.core.hardware.management.SignedDataListener
import com.stripe.core.hardware.tipping.TipConfigValidationResult
import com.stripe.jvmcore.hardware.ReaderConfiguration
import com.stripe.jvmcore.hardware.ReaderConfiguration.EmvTransactionType
import com.stripe.jvmcore.hardware.ReaderConfiguration.ReaderType
import com.stripe.jvmcore.hardware.emv.CardStatus
import com.stripe.jvmcore.time.Clock
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BbposReaderControlTest {
    private val device = DeviceControllerWrapper()
    private val connection = BbposReaderConnectionController(device)
    private val info = BbposReaderInfoController(device)
    /**
     * Set by the kernel interface when enableDevice passes on the configured transaction type.
     */
    private var transactionType: EmvTransactionType? = null
    /**
     * The supplier reads this on every call, so enable can switch reader models between calls.
     */
    private var reader: Reader? = null
    private val controller = BbposReaderController(
        object : CombinedKernelInterface {
            override fun setTransactionType(transactionType: EmvTransactionType) {
                this@BbposReaderControlTest.transactionType = transactionType
            }
        },
        object : Clock {}, device, connection, info, { reader }, { null }
    )
    /**
     * Magstripe, insert and tap together: the default entry types for enable.
     */
    private val all = setOf(ReaderType.MAGSTRIPE, ReaderType.INSERT, ReaderType.TAP)

    private fun enable(reader: Reader?, types: Set<ReaderType> = all): CheckCardMode? {
        this.reader = reader
        controller.enableDevice(ReaderConfiguration(EmvTransactionType.REFUND, types))
        return device.checkCardMode
    }

    @Test
    fun enableDeviceStartsEmvWithTheModeOfTheReaderModel() {
        // The mode follows the reader model: a Chipper 1x asked only for TAP still gets
        // SWIPE_OR_INSERT.
        assertEquals(CheckCardMode.SWIPE_OR_INSERT, enable(Reader.BluetoothReader.Chipper1xReader, setOf(ReaderType.TAP)))
        // The configuration's transaction type reaches the kernel interface.
        assertEquals(EmvTransactionType.REFUND, transactionType)
        assertTrue(device.isCheckingCard)
        // A Bluetooth Wisepad 3 given all three entry types gets INSERT_OR_TAP.
        assertEquals(CheckCardMode.INSERT_OR_TAP, enable(Reader.BluetoothReader.Wisepad3Reader))
        // A USB Wisepad 3S asked for magstripe and insert gets INSERT alone.
        assertEquals(CheckCardMode.INSERT, enable(Reader.UsbReader.Wisepad3SReader, setOf(ReaderType.MAGSTRIPE, ReaderType.INSERT)))
        // With no reader model the returned mode is null, even though the earlier calls had set
        // one on the same device.
        assertNull(enable(null))
    }

    @Test
    fun disableDeviceCancelsOnlyAnActiveCardCheck() {
        enable(Reader.UsbReader.Wisepad3Reader)
        // CARD_IDLE leaves the card check running.
        controller.disableDevice(CardStatus.CARD_IDLE)
        assertTrue(device.isCheckingCard)
        // With a card inserted, the check is cancelled.
        controller.disableDevice(CardStatus.CARD_INSERTED)
        assertFalse(device.isCheckingCard)
    }

    @Test
    fun amountInputAndDebugLogGoToTheDevice() {
        val tips = TipConfigValidationResult()
        controller.enableInputAmount(tips)
        assertTrue(device.isInputAmountEnabled)
        // The tip validation result reaches the device as the same instance.
        assertSame(tips, device.tipConfig)
        controller.disableInputAmount()
        assertFalse(device.isInputAmountEnabled)
        controller.setDebugLogEnabled(true)
        assertTrue(device.isDebugLogEnabled)
    }

    @Test
    fun managementPicksMacMethodsPerHostAndSignsOnTheReader() {
        // Builds a management controller for one host type over the shared device, connection and
        // info controllers.
        fun management(type: ClientDeviceType) = BbposReaderManagementController(device, connection, info, type)
        // S700 and Etna hosts try only MAC_ANSI_X9_19, while the emulator lists AES_CMAC first and
        // MAC_ANSI_X9_19 after it.
        assertEquals(listOf(EncryptionMethod.MAC_ANSI_X9_19), management(ClientDeviceType.S700()).encryptionMethodsToTry)
        assertEquals(listOf(EncryptionMethod.MAC_ANSI_X9_19), management(ClientDeviceType.Etna).encryptionMethodsToTry)
        assertEquals(listOf(EncryptionMethod.AES_CMAC, EncryptionMethod.MAC_ANSI_X9_19),
            management(ClientDeviceType.Emulator).encryptionMethodsToTry)
        // signData hands the bytes and the method to the device as given.
        management(ClientDeviceType.WisePosE()).signData(byteArrayOf(1, 2), EncryptionMethod.AES_CMAC)
        assertArrayEquals(byteArrayOf(1, 2), device.dataToSign)
        assertEquals(EncryptionMethod.AES_CMAC, device.signMethod)
    }

    @Test
    fun encryptResultIsReportedAsSignedDataOrNull() {
        val reported = mutableListOf<SignedDataListener.SignedData?>()
        // Only the signed-data listener records anything here; the other collaborators implement
        // nothing.
        val listener = BbposManagementListener(
            object : com.stripe.core.hardware.status.ReaderStatusListener {
                override fun handleReaderBatteryInfo(info: com.stripe.stripeterminal.external.models.ReaderBatteryInfo) {}
                override fun handleReaderException(error: Throwable) {}
                override fun handleDeviceBusy(busy: Boolean) {}
            },
            object : com.stripe.jvmcore.hardware.emv.ConfigurationListener {},
            object : SignedDataListener {
                override fun handleSignedData(signedData: SignedDataListener.SignedData?) { reported += signedData }
            },
            object : BbposReaderInfoFactory {},
            object : com.stripe.core.bbpos.hardware.discovery.BbposBluetoothDiscoveryFilter {},
            { false }
        )
        // Success with both ksn and mac yields SignedData holding that ksn, the mac in the form
        // shown in the expected value, and method UNKNOWN.
        listener.onReturnEncryptDataResult(true, mapOf("ksn" to "FFFF01", "mac" to "00ff10"))
        // A missing mac is reported as null.
        listener.onReturnEncryptDataResult(true, mapOf("ksn" to "FFFF01"))
        // A failed result is reported as null even when both keys are present.
        listener.onReturnEncryptDataResult(false, mapOf("ksn" to "FFFF01", "mac" to "00ff10"))
        assertEquals(listOf(SignedDataListener.SignedData("FFFF01", "AP8Q", EncryptionMethod.UNKNOWN), null, null), reported)
    }
}
