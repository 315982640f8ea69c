/*
 * Stores a status listener, a configuration listener, a reader-info factory, a Bluetooth discovery
 * filter and a debug-log flag provider as protected properties for subclasses; this base class
 * reads none of them.
 */
package com.stripe.core.bbpos.hardware

import com.stripe.core.bbpos.hardware.discovery.BbposBluetoothDiscoveryFilter
import com.stripe.core.hardware.status.ReaderStatusListener
import com.stripe.jvmcore.hardware.emv.ConfigurationListener
import javax.inject.Provider

/** Receives the reader's callbacks; each is ignored unless a subclass handles it. */
open class BbposControllerListener(
    protected val readerStatusListener: ReaderStatusListener,
    protected val configurationListener: ConfigurationListener,
    protected val bbposReaderInfoFactory: BbposReaderInfoFactory,
    protected val discoveryFilter: BbposBluetoothDiscoveryFilter,
    protected val debugLogsShouldBeSentToSplunk: Provider<Boolean>,
) {
    open fun onReturnEncryptDataResult(isSuccess: Boolean, data: Map<String, String>) {}
}
