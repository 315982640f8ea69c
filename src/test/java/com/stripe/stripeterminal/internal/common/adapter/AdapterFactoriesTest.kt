/*
 * Builds Dagger factories by hand, with one Provider per dependency, and checks what they return.
 * legacyUsbAdapter is the shared helper that other tests use to get a BbposUsbAdapterLegacy. In it
 * the status listener, update listener and both controllers are the caller's, and every other
 * dependency is an empty anonymous implementation. The tests confirm that the factory puts each
 * provider's value into the adapter and builds a fresh adapter each time. They also confirm that
 * the offline-repository and network-availability provides methods take their result from their
 * providers.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.core.bbpos.hardware.BbposTransactionListener
import com.stripe.core.bbpos.hardware.DeviceListenerRegistry
import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper
import com.stripe.core.hardware.ReaderInfoController
import com.stripe.core.hardware.reactive.emv.ReactiveConfigurationListener
import com.stripe.core.hardware.reactive.emv.ReactiveEmvTransactionListener
import com.stripe.core.hardware.reactive.magstripe.ReactiveMagstripeTransactionListener
import com.stripe.core.hardware.reactive.status.ReactiveReaderStatusListener
import com.stripe.core.hardware.reactive.updates.ReactiveReaderUpdateListener
import com.stripe.core.hardware.updates.ReaderUpdateController
import com.stripe.core.readerconnection.ConnectionManager
import com.stripe.core.readerupdate.UpdateClient
import com.stripe.core.readerupdate.UpdateInstaller
import com.stripe.core.readerupdate.UpdateManager
import com.stripe.core.transaction.SettingsRepository
import com.stripe.core.transaction.TransactionManager
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.jvmcore.terminal.appinfo.ApplicationInformation
import com.stripe.offlinemode.dagger.OfflineStorageModule_Companion_ProvideDefaultOfflineRepositoryFactory
import com.stripe.offlinemode.dagger.DefaultOfflineRepositoryFactory
import com.stripe.offlinemode.helpers.OfflineApiLevelChecker
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.ConnectivityDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.UsbScope
import com.stripe.offlinemode.storage.OfflineRepository
import com.stripe.offlinemode.storage.UnsupportedOfflineRepository
import com.stripe.stripeterminal.dagger.NetworkConnectivityModule
import com.stripe.stripeterminal.dagger.NetworkConnectivityModule_ProvidesIsNetworkAvailableFactory
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.connectivity.NetworkConnectivityRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository
import com.stripe.stripeterminal.internal.common.tokenrepositories.SessionTokenRepository
import com.stripe.stripeterminal.internal.common.transaction.TransactionStateMachine
import com.stripe.stripeterminal.internal.common.usb.UsbPermissionReceiverManager
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import javax.inject.Provider

/** The legacy USB adapter as its Dagger factory builds it, with the given listeners and controllers. */
internal fun legacyUsbAdapter(
    status: ReactiveReaderStatusListener,
    updates: ReactiveReaderUpdateListener,
    updateController: ReaderUpdateController,
    infoController: ReaderInfoController
): BbposUsbAdapterLegacy {
    // Wraps a fixed value in a Provider that returns that same value on every get.
    fun <T> p(value: T) = Provider { value }
    // Providers follow the parameter order of create. Schedulers.trampoline and
    // Dispatchers.Unconfined run work on the calling thread, which keeps the bridge flows in the
    // other tests synchronous.
    return BbposUsbAdapterLegacy_Factory.create(
        p(object : UpdateClient {}), p(object : SessionTokenRepository {}), p(Schedulers.trampoline()),
        p(Dispatchers.Unconfined), p(object : ConnectionManager {}), p(object : TransactionManager {}),
        p(object : UpdateManager {}), p(object : ReactiveConfigurationListener {}),
        p(object : ReactiveEmvTransactionListener {}), p(object : ReactiveMagstripeTransactionListener {}),
        p(status), p(updates), p(object : UpdateInstaller {}), p(object : TerminalStatusManager {}),
        p(TransactionStateMachine()), p(object : SettingsRepository {}), p(DeviceControllerWrapper()),
        p(object : UsbPermissionReceiverManager {}), p(object : FeatureFlagsRepository {}), p(updateController),
        p(infoController), p(object : ApplicationInformation {}), p(object : ProxyResourceRepository {}),
        p(object : BbposTransactionListener {}), p(object : DeviceListenerRegistry {}), p(object : HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, UsbScope, UsbScope.Builder> {})
    ).get()
}

class AdapterFactoriesTest {
    @Test
    fun factoryBuildsANewAdapterFromItsProvidersOnEachGet() {
        val status = ReactiveReaderStatusListener()
        val info = object : ReaderInfoController { override fun requestReaderBatteryInfo() {} }
        val update = object : ReaderUpdateController { override fun checkForUpdates() {} }
        val updates = ReactiveReaderUpdateListener()
        val first = legacyUsbAdapter(status, updates, update, info)
        // assertSame shows the adapter holds the exact objects passed in.
        assertSame(status, first.readerStatusListener)
        assertSame(updates, first.updateListener)
        assertSame(update, first.readerUpdateController)
        assertSame(info, first.readerInfoController)
        // A second build from the same inputs gives a different adapter, so each get builds a new
        // one rather than reusing one.
        assertNotSame(first, legacyUsbAdapter(status, updates, update, info))
    }

    @Test
    fun providesMethodsBuildFromTheirProviders() {
        val unsupported = UnsupportedOfflineRepository()
        val stored = object : OfflineRepository {}
        // The default factory's repository is returned when the API-level checker reports offline
        // support, and the unsupported repository is returned otherwise.
        fun repository(supported: Boolean) = OfflineStorageModule_Companion_ProvideDefaultOfflineRepositoryFactory.create(
            { object : OfflineApiLevelChecker { override fun isOfflineModeSupported() = supported } }, { unsupported }, { DefaultOfflineRepositoryFactory { stored } }
        ).get()
        assertSame(stored, repository(true))
        assertSame(unsupported, repository(false))

        val online = object : NetworkConnectivityRepository {
            override val networkConnectivity = flowOf(true)
            override fun isNetworkAvailable() = true
        }
        // The provided value is the repository's isNetworkAvailable result, here true.
        assertEquals(true, NetworkConnectivityModule_ProvidesIsNetworkAvailableFactory.create(NetworkConnectivityModule()) { online }.get())
    }
}
