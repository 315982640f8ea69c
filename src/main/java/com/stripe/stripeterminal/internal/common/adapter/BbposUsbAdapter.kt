package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.core.bbpos.hardware.BbposPaymentCollectionListener
import com.stripe.core.bbpos.hardware.DeviceListenerRegistry
import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper
import com.stripe.core.hardware.ReaderInfoController
import com.stripe.core.hardware.reactive.emv.ReactiveConfigurationListener
import com.stripe.core.hardware.reactive.status.ReactiveReaderStatusListener
import com.stripe.core.hardware.reactive.updates.ReactiveReaderUpdateListener
import com.stripe.core.hardware.updates.ReaderUpdateController
import com.stripe.core.readerconnection.ConnectionManager
import com.stripe.core.readerupdate.UpdateClient
import com.stripe.core.readerupdate.UpdateInstaller
import com.stripe.core.readerupdate.UpdateManager
import com.stripe.core.transaction.SettingsRepository
import com.stripe.core.transaction.TransactionManager
import com.stripe.core.transaction.TransactionRepository
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.jvmcore.terminal.appinfo.ApplicationInformation
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.ConnectivityDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.UsbScope
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.connectandupdate.ConnectAndUpdateStateMachine
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository
import com.stripe.stripeterminal.internal.common.tokenrepositories.SessionTokenRepository
import com.stripe.stripeterminal.internal.common.usb.UsbPermissionReceiverManager
import io.reactivex.rxjava3.core.Scheduler
import kotlinx.coroutines.CoroutineDispatcher

/** The reader adapter for USB readers. */
@Suppress("UNUSED_PARAMETER")
class BbposUsbAdapter(
    updateClient: UpdateClient,
    sessionTokenRepository: SessionTokenRepository,
    scheduler: Scheduler,
    dispatcher: CoroutineDispatcher,
    connectionManager: ConnectionManager,
    transactionManager: TransactionManager,
    updateManager: UpdateManager,
    configListener: ReactiveConfigurationListener,
    readerStatusListener: ReactiveReaderStatusListener,
    updateListener: ReactiveReaderUpdateListener,
    updateInstaller: UpdateInstaller,
    statusManager: TerminalStatusManager,
    settingsRepository: SettingsRepository,
    deviceController: DeviceControllerWrapper,
    usbPermissionReceiver: UsbPermissionReceiverManager,
    featureFlagsRepository: FeatureFlagsRepository,
    readerUpdateController: ReaderUpdateController,
    readerInfoController: ReaderInfoController,
    applicationInformation: ApplicationInformation,
    transactionRepository: TransactionRepository,
    connectAndUpdateStateMachine: ConnectAndUpdateStateMachine,
    paymentCollectionWrapper: PaymentCollectionCoordinatorWrapper,
    resourceRepository: ProxyResourceRepository,
    deviceListener: BbposPaymentCollectionListener,
    deviceListenerRegistry: DeviceListenerRegistry,
    connectivityHealthLogger: HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, UsbScope, UsbScope.Builder>,
)
