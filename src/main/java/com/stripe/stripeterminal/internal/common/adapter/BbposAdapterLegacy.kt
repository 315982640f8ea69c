package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.core.hardware.ReaderInfoController
import com.stripe.core.hardware.reactive.status.ReactiveReaderStatusListener
import com.stripe.core.hardware.reactive.updates.ReactiveReaderUpdateListener
import com.stripe.core.hardware.updates.ReaderUpdateController
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate

/** What the legacy Bluetooth and USB reader adapters share. */
abstract class BbposAdapterLegacy {
    abstract val updateListener: ReactiveReaderUpdateListener
    abstract val readerStatusListener: ReactiveReaderStatusListener
    abstract val readerUpdateController: ReaderUpdateController
    abstract val readerInfoController: ReaderInfoController

    /** Makes the update, if any, that a reported target version offers the reader. */
    fun interface CheckForUpdateOperation {
        fun update(reader: Reader, targetVersion: String): ReaderSoftwareUpdate?
    }
}
