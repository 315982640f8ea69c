/*
 * Tests the callback-flow bridges readerBatteryInfo and checkTmsTargetVersion over a legacy USB
 * adapter. The adapter is built with real reactive status and update listeners and with fake
 * controllers. Each fake controller answers a request by pushing an event into a listener, so the
 * request and the event its flow waits for happen within the same call. Afterwards, subscribed
 * checks that no observer is left on the listeners' subjects, that is, that each flow disposed its
 * subscriptions when it ended.
 */
package com.stripe.stripeterminal.external.models

import com.stripe.core.hardware.ReaderInfoController
import com.stripe.core.hardware.reactive.status.ReactiveReaderStatusListener
import com.stripe.core.hardware.reactive.updates.ReactiveReaderUpdateListener
import com.stripe.core.hardware.updates.ReaderUpdateController
import com.stripe.stripeterminal.internal.common.adapter.BbposUsbAdapterLegacy
import com.stripe.stripeterminal.internal.common.adapter.legacyUsbAdapter
import io.reactivex.rxjava3.subjects.Subject
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test

class LegacyAdapterBridgesTest {
    private val status = ReactiveReaderStatusListener()
    private val updates = ReactiveReaderUpdateListener()
    /**
     * Each test sets this to decide how a battery request is answered; it receives the running
     * request count, starting at 1.
     */
    private var onBatteryRequest: (Int) -> Unit = {}
    private var batteryRequests = 0
    private val adapter: BbposUsbAdapterLegacy = legacyUsbAdapter(
        status, updates,
        object : ReaderUpdateController {
            // Every update check at once reports target version 2.0.
            override fun checkForUpdates() = updates.handleTargetVersion("2.0")
        },
        object : ReaderInfoController {
            override fun requestReaderBatteryInfo() = onBatteryRequest(++batteryRequests)
        }
    )

    /**
     * Casts each observable to its Subject to ask whether anything still listens; true means a
     * bridge left a subscription open.
     */
    private fun subscribed() = listOf(status.readerBatteryInfoObservable, status.readerExceptionObservable,
        status.readerDeviceBusyObservable, updates.readerTargetVersionObservable).any { (it as Subject<*>).hasObservers() }

    @Test
    fun batteryInfoIsEmittedAndSubscriptionsDisposedOnClose() {
        val info = ReaderBatteryInfo()
        onBatteryRequest = { status.handleReaderBatteryInfo(info) }
        // first takes the first value and then cancels the flow, and the check after it shows the
        // subscriptions were disposed at that point.
        assertSame(info, runBlocking { callbackFlow { readerBatteryInfo(adapter) }.first() })
        assertFalse(subscribed())
    }

    @Test
    fun batteryRequestIsRepeatedWhenTheBusyReaderIsFree() {
        val info = ReaderBatteryInfo()
        // The first request reports the reader busy and then free. The bridge asks again once the
        // reader is free, and the second request answers with the info, giving a request count of
        // two.
        onBatteryRequest = { n -> if (n == 1) { status.handleDeviceBusy(true); status.handleDeviceBusy(false) } else status.handleReaderBatteryInfo(info) }
        assertSame(info, runBlocking { callbackFlow { readerBatteryInfo(adapter) }.first() })
        assertEquals(2, batteryRequests)
    }

    @Test(expected = IllegalStateException::class)
    fun readerExceptionEndsTheBatteryFlow() {
        // A reader exception closes the flow with that exception, and first rethrows it.
        onBatteryRequest = { status.handleReaderException(IllegalStateException("reader lost")) }
        runBlocking { callbackFlow { readerBatteryInfo(adapter) }.first() }
    }

    @Test
    fun targetVersionBecomesTheUpdateOfferedAndTheFlowCloses() {
        val reader = Reader("SN-1", "WisePad 3")
        val offered = runBlocking {
            callbackFlow {
                // The mapper gets the reader and the version and returns the update to offer, or
                // null for none. Here it offers one only for the same reader instance.
                checkTmsTargetVersion(adapter, reader) { r, version -> if (r === reader) ReaderSoftwareUpdate(version) else null }
            }.toList()
        }
        // toList completes here, so the flow closes by itself after the one version. With an offer
        // it emits once; with a mapper that returns null it emits nothing.
        assertEquals(listOf(ReaderSoftwareUpdate("2.0")), offered)
        assertEquals(emptyList<ReaderSoftwareUpdate>(),
            runBlocking { callbackFlow { checkTmsTargetVersion(adapter, reader) { _, _ -> null } }.toList() })
        assertFalse(subscribed())
    }
}
