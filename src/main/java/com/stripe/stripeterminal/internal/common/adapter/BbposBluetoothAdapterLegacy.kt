package com.stripe.stripeterminal.internal.common.adapter

import android.bluetooth.BluetoothAdapter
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
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.BluetoothScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.ConnectivityDomain
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.bluetooth.BluetoothBondStateReceiverManager
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository
import com.stripe.stripeterminal.internal.common.storage.BluetoothDeviceNameRepository
import com.stripe.stripeterminal.internal.common.tokenrepositories.SessionTokenRepository
import com.stripe.stripeterminal.internal.common.transaction.TransactionStateMachine
import io.reactivex.rxjava3.core.Scheduler
import kotlinx.coroutines.CoroutineDispatcher

/** The legacy reader adapter for Bluetooth readers. */
@Suppress("UNUSED_PARAMETER")
class BbposBluetoothAdapterLegacy(
    updateClient: UpdateClient,
    sessionTokenRepository: SessionTokenRepository,
    scheduler: Scheduler,
    dispatcher: CoroutineDispatcher,
    connectionManager: ConnectionManager,
    transactionManager: TransactionManager,
    updateManager: UpdateManager,
    configListener: ReactiveConfigurationListener,
    emvTransactionListener: ReactiveEmvTransactionListener,
    magstripeTransactionListener: ReactiveMagstripeTransactionListener,
    override val readerStatusListener: ReactiveReaderStatusListener,
    override val updateListener: ReactiveReaderUpdateListener,
    updateInstaller: UpdateInstaller,
    statusManager: TerminalStatusManager,
    transactionStateMachine: TransactionStateMachine,
    settingsRepository: SettingsRepository,
    bluetoothBondStateReceiverManager: BluetoothBondStateReceiverManager,
    featureFlagsRepository: FeatureFlagsRepository,
    override val readerUpdateController: ReaderUpdateController,
    override val readerInfoController: ReaderInfoController,
    applicationInformation: ApplicationInformation,
    deviceController: DeviceControllerWrapper,
    resourceRepository: ProxyResourceRepository,
    bluetoothAdapter: BluetoothAdapter,
    connectivityHealthLogger: HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, BluetoothScope, BluetoothScope.Builder>,
    deviceListener: BbposTransactionListener,
    deviceListenerRegistry: DeviceListenerRegistry,
    bluetoothDeviceNameRepository: BluetoothDeviceNameRepository,
) : BbposAdapterLegacy()
