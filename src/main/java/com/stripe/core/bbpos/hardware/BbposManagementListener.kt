/*
 * Receives a reader's encrypt-data result through an overridden BbposControllerListener callback
 * and forwards it to a SignedDataListener. It forwards either a SignedData built from the result's
 * "ksn" and "mac" entries or null. Every constructor argument except the signed-data listener goes
 * straight to the base class.
 */
package com.stripe.core.bbpos.hardware

import android.util.Base64
import com.stripe.core.bbpos.hardware.discovery.BbposBluetoothDiscoveryFilter
import com.stripe.core.bytearray.Extensions.hexStringToByteArray
import com.stripe.core.featureflag.dagger.DebugLogsShouldBeSentToSplunk
import com.stripe.core.hardware.ReaderEncryptionController
import com.stripe.core.hardware.management.SignedDataListener
import com.stripe.core.hardware.status.ReaderStatusListener
import com.stripe.jvmcore.hardware.emv.ConfigurationListener
import com.stripe.jvmcore.logging.terminal.log.Log
import javax.inject.Provider

class BbposManagementListener(
    readerStatusListener: ReaderStatusListener,
    configurationListener: ConfigurationListener,
    private val signedDataListener: SignedDataListener,
    bbposReaderInfoFactory: BbposReaderInfoFactory,
    discoveryFilter: BbposBluetoothDiscoveryFilter,
    @DebugLogsShouldBeSentToSplunk debugLogsShouldBeSentToSplunk: Provider<Boolean>,
) : BbposControllerListener(
    readerStatusListener,
    configurationListener,
    bbposReaderInfoFactory,
    discoveryFilter,
    debugLogsShouldBeSentToSplunk,
) {

    companion object {
        private val LOGGER = Log.getLogger(BbposManagementListener::class.java)
    }

    override fun onReturnEncryptDataResult(
        isSuccess: Boolean,
        data: Map<String, String>
    ) {
        LOGGER.d("onReturnEncryptDataResult $isSuccess")
        // Null is passed both when the reader reports failure and when a successful result lacks
        // either key, so the listener cannot tell these cases apart.
        if (isSuccess) {
            val ksn = data["ksn"]
            val mac = data["mac"]
            if (mac == null || ksn == null) {
                LOGGER.d("Invalid Signature Response $data")
                signedDataListener.handleSignedData(null)
            } else {
                LOGGER.d("Valid Signature Response data: $data")
                // The hex ksn is passed unchanged, while the hex mac is decoded to bytes and
                // re-encoded as single-line Base64. For example, "0AFF" becomes bytes 0x0A, 0xFF
                // and then "Cv8=". The algorithm is always UNKNOWN here.
                signedDataListener.handleSignedData(
                    SignedDataListener.SignedData(
                        hexKsn = ksn,
                        encryptedData = Base64.encodeToString(mac.hexStringToByteArray(), Base64.NO_WRAP),
                        algorithm = ReaderEncryptionController.EncryptionMethod.UNKNOWN
                    )
                )
            }
        } else {
            LOGGER.d("Signing Failed $data")
            signedDataListener.handleSignedData(null)
        }
    }
}
