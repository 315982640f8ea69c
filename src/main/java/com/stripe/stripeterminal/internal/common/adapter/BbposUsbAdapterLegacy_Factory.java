/*
 * Builds a BbposUsbAdapterLegacy for dependency injection. It holds one javax.inject Provider per
 * adapter constructor argument and resolves them only when an adapter is requested. Control runs
 * from create, which wraps the 26 providers in a factory, to get, which calls each provider's get
 * in a fixed order and hands the results to newInstance, which invokes the adapter constructor.
 * The factory keeps no state beyond its final provider fields, so one instance can serve many get
 * calls. newInstance can also be called directly with already-resolved objects when no providers
 * are involved.
 */
package com.stripe.stripeterminal.internal.common.adapter;

import com.stripe.core.bbpos.hardware.BbposTransactionListener;
import com.stripe.core.bbpos.hardware.DeviceListenerRegistry;
import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper;
import com.stripe.core.hardware.ReaderInfoController;
import com.stripe.core.hardware.reactive.emv.ReactiveConfigurationListener;
import com.stripe.core.hardware.reactive.emv.ReactiveEmvTransactionListener;
import com.stripe.core.hardware.reactive.magstripe.ReactiveMagstripeTransactionListener;
import com.stripe.core.hardware.reactive.status.ReactiveReaderStatusListener;
import com.stripe.core.hardware.reactive.updates.ReactiveReaderUpdateListener;
import com.stripe.core.hardware.updates.ReaderUpdateController;
import com.stripe.core.readerconnection.ConnectionManager;
import com.stripe.core.readerupdate.UpdateClient;
import com.stripe.core.readerupdate.UpdateInstaller;
import com.stripe.core.readerupdate.UpdateManager;
import com.stripe.core.transaction.SettingsRepository;
import com.stripe.core.transaction.TransactionManager;
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository;
import com.stripe.jvmcore.logging.HealthLogger;
import com.stripe.jvmcore.terminal.appinfo.ApplicationInformation;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.ConnectivityDomain;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.UsbScope;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository;
import com.stripe.stripeterminal.internal.common.tokenrepositories.SessionTokenRepository;
import com.stripe.stripeterminal.internal.common.transaction.TransactionStateMachine;
import com.stripe.stripeterminal.internal.common.usb.UsbPermissionReceiverManager;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements Dagger's Factory contract for BbposUsbAdapterLegacy, and a Factory is itself a
 * Provider, so this object can be handed to other factories as the source of an adapter. It adds
 * no caching of its own: each get call yields a separate adapter object, because newInstance
 * always uses new.
 */
public final class BbposUsbAdapterLegacy_Factory implements Factory<BbposUsbAdapterLegacy> {
    /**
     * Every provider field is final, set once in the constructor, and not read until get runs.
     * Building this factory therefore constructs none of the dependencies yet. Whether two get
     * calls receive the same dependency object depends on how that provider was bound, not on this
     * class.
     */
    private final Provider<UpdateClient> updateClientProvider;

    private final Provider<SessionTokenRepository> sessionTokenRepositoryProvider;

    private final Provider<Scheduler> schedulerProvider;

    /**
     * An RxJava Scheduler and a coroutine dispatcher are both supplied, so the adapter receives
     * one of each execution context as separate constructor arguments.
     */
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    private final Provider<ConnectionManager> connectionManagerProvider;

    private final Provider<TransactionManager> transactionManagerProvider;

    private final Provider<UpdateManager> updateManagerProvider;

    private final Provider<ReactiveConfigurationListener> configListenerProvider;

    /**
     * The EMV and magstripe transaction listeners are separate inputs in this adapter, each
     * resolved through its own provider and passed as its own constructor argument.
     */
    private final Provider<ReactiveEmvTransactionListener> emvTransactionListenerProvider;

    private final Provider<ReactiveMagstripeTransactionListener> magstripeTransactionListenerProvider;

    private final Provider<ReactiveReaderStatusListener> readerStatusListenerProvider;

    private final Provider<ReactiveReaderUpdateListener> updateListenerProvider;

    private final Provider<UpdateInstaller> updateInstallerProvider;

    private final Provider<TerminalStatusManager> statusManagerProvider;

    /**
     * The transaction state machine is supplied here alongside the TransactionManager, as a
     * distinct argument in the position newInstance expects.
     */
    private final Provider<TransactionStateMachine> transactionStateMachineProvider;

    private final Provider<SettingsRepository> settingsRepositoryProvider;

    private final Provider<DeviceControllerWrapper> deviceControllerProvider;

    private final Provider<UsbPermissionReceiverManager> usbPermissionReceiverProvider;

    private final Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;

    private final Provider<ReaderUpdateController> readerUpdateControllerProvider;

    private final Provider<ReaderInfoController> readerInfoControllerProvider;

    private final Provider<ApplicationInformation> applicationInformationProvider;

    private final Provider<ProxyResourceRepository> resourceRepositoryProvider;

    /**
     * Typed as BbposTransactionListener but stored under the deviceListener name; the adapter
     * receives it as its deviceListener parameter.
     */
    private final Provider<BbposTransactionListener> deviceListenerProvider;

    private final Provider<DeviceListenerRegistry> deviceListenerRegistryProvider;

    /**
     * The HealthLogger is parameterised with the connectivity domain, the USB scope and the
     * builder type of each. Only a binding with exactly these four type arguments satisfies this
     * provider.
     */
    private final Provider<HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, UsbScope, UsbScope.Builder>> connectivityHealthLoggerProvider;

    /**
     * Only stores the providers; nothing is validated or invoked here. Each provider must be
     * non-null, and a null one surfaces as a NullPointerException at the first get call rather
     * than when the factory is built.
     */
    public BbposUsbAdapterLegacy_Factory(Provider<UpdateClient> updateClientProvider, Provider<SessionTokenRepository> sessionTokenRepositoryProvider, Provider<Scheduler> schedulerProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<ConnectionManager> connectionManagerProvider, Provider<TransactionManager> transactionManagerProvider, Provider<UpdateManager> updateManagerProvider, Provider<ReactiveConfigurationListener> configListenerProvider, Provider<ReactiveEmvTransactionListener> emvTransactionListenerProvider, Provider<ReactiveMagstripeTransactionListener> magstripeTransactionListenerProvider, Provider<ReactiveReaderStatusListener> readerStatusListenerProvider, Provider<ReactiveReaderUpdateListener> updateListenerProvider, Provider<UpdateInstaller> updateInstallerProvider, Provider<TerminalStatusManager> statusManagerProvider, Provider<TransactionStateMachine> transactionStateMachineProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<DeviceControllerWrapper> deviceControllerProvider, Provider<UsbPermissionReceiverManager> usbPermissionReceiverProvider, Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider, Provider<ReaderUpdateController> readerUpdateControllerProvider, Provider<ReaderInfoController> readerInfoControllerProvider, Provider<ApplicationInformation> applicationInformationProvider, Provider<ProxyResourceRepository> resourceRepositoryProvider, Provider<BbposTransactionListener> deviceListenerProvider, Provider<DeviceListenerRegistry> deviceListenerRegistryProvider, Provider<HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, UsbScope, UsbScope.Builder>> connectivityHealthLoggerProvider) {
      // Assignment order has no effect because the fields are read only later in get. What matters
      // is that each parameter lands in the field of the matching type.
      this.updateClientProvider = updateClientProvider;
      this.sessionTokenRepositoryProvider = sessionTokenRepositoryProvider;
      this.schedulerProvider = schedulerProvider;
      this.dispatcherProvider = dispatcherProvider;
      this.connectionManagerProvider = connectionManagerProvider;
      this.transactionManagerProvider = transactionManagerProvider;
      this.updateManagerProvider = updateManagerProvider;
      this.configListenerProvider = configListenerProvider;
      this.emvTransactionListenerProvider = emvTransactionListenerProvider;
      this.magstripeTransactionListenerProvider = magstripeTransactionListenerProvider;
      this.readerStatusListenerProvider = readerStatusListenerProvider;
      this.updateListenerProvider = updateListenerProvider;
      this.updateInstallerProvider = updateInstallerProvider;
      this.statusManagerProvider = statusManagerProvider;
      this.transactionStateMachineProvider = transactionStateMachineProvider;
      this.settingsRepositoryProvider = settingsRepositoryProvider;
      this.deviceControllerProvider = deviceControllerProvider;
      this.usbPermissionReceiverProvider = usbPermissionReceiverProvider;
      this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
      this.readerUpdateControllerProvider = readerUpdateControllerProvider;
      this.readerInfoControllerProvider = readerInfoControllerProvider;
      this.applicationInformationProvider = applicationInformationProvider;
      this.resourceRepositoryProvider = resourceRepositoryProvider;
      this.deviceListenerProvider = deviceListenerProvider;
      this.deviceListenerRegistryProvider = deviceListenerRegistryProvider;
      this.connectivityHealthLoggerProvider = connectivityHealthLoggerProvider;
    }

    /**
     * Asks every provider for its current value and builds exactly one new adapter from the
     * results on each call.
     */
    @Override
    public BbposUsbAdapterLegacy get() {
      // Java evaluates these arguments left to right, so the providers are queried in field order,
      // from the update client to the connectivity health logger. If one throws, the providers
      // after it are never asked and no adapter is created. The argument order must match
      // newInstance's parameter list position for position.
      return newInstance(updateClientProvider.get(), sessionTokenRepositoryProvider.get(), schedulerProvider.get(), dispatcherProvider.get(), connectionManagerProvider.get(), transactionManagerProvider.get(), updateManagerProvider.get(), configListenerProvider.get(), emvTransactionListenerProvider.get(), magstripeTransactionListenerProvider.get(), readerStatusListenerProvider.get(), updateListenerProvider.get(), updateInstallerProvider.get(), statusManagerProvider.get(), transactionStateMachineProvider.get(), settingsRepositoryProvider.get(), deviceControllerProvider.get(), usbPermissionReceiverProvider.get(), featureFlagsRepositoryProvider.get(), readerUpdateControllerProvider.get(), readerInfoControllerProvider.get(), applicationInformationProvider.get(), resourceRepositoryProvider.get(), deviceListenerProvider.get(), deviceListenerRegistryProvider.get(), connectivityHealthLoggerProvider.get());
    }

    /**
     * Static entry point that only forwards the same 26 providers, in the same order, to the
     * constructor. It resolves nothing, so calling it while wiring the object graph builds no
     * dependencies.
     */
    public static BbposUsbAdapterLegacy_Factory create(Provider<UpdateClient> updateClientProvider, Provider<SessionTokenRepository> sessionTokenRepositoryProvider, Provider<Scheduler> schedulerProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<ConnectionManager> connectionManagerProvider, Provider<TransactionManager> transactionManagerProvider, Provider<UpdateManager> updateManagerProvider, Provider<ReactiveConfigurationListener> configListenerProvider, Provider<ReactiveEmvTransactionListener> emvTransactionListenerProvider, Provider<ReactiveMagstripeTransactionListener> magstripeTransactionListenerProvider, Provider<ReactiveReaderStatusListener> readerStatusListenerProvider, Provider<ReactiveReaderUpdateListener> updateListenerProvider, Provider<UpdateInstaller> updateInstallerProvider, Provider<TerminalStatusManager> statusManagerProvider, Provider<TransactionStateMachine> transactionStateMachineProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<DeviceControllerWrapper> deviceControllerProvider, Provider<UsbPermissionReceiverManager> usbPermissionReceiverProvider, Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider, Provider<ReaderUpdateController> readerUpdateControllerProvider, Provider<ReaderInfoController> readerInfoControllerProvider, Provider<ApplicationInformation> applicationInformationProvider, Provider<ProxyResourceRepository> resourceRepositoryProvider, Provider<BbposTransactionListener> deviceListenerProvider, Provider<DeviceListenerRegistry> deviceListenerRegistryProvider, Provider<HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, UsbScope, UsbScope.Builder>> connectivityHealthLoggerProvider) {
      // The constructor is public as well, so create and new are interchangeable here; neither
      // checks its arguments.
      return new BbposUsbAdapterLegacy_Factory(updateClientProvider, sessionTokenRepositoryProvider, schedulerProvider, dispatcherProvider, connectionManagerProvider, transactionManagerProvider, updateManagerProvider, configListenerProvider, emvTransactionListenerProvider, magstripeTransactionListenerProvider, readerStatusListenerProvider, updateListenerProvider, updateInstallerProvider, statusManagerProvider, transactionStateMachineProvider, settingsRepositoryProvider, deviceControllerProvider, usbPermissionReceiverProvider, featureFlagsRepositoryProvider, readerUpdateControllerProvider, readerInfoControllerProvider, applicationInformationProvider, resourceRepositoryProvider, deviceListenerProvider, deviceListenerRegistryProvider, connectivityHealthLoggerProvider);
    }

    /**
     * Builds the adapter directly from resolved objects, with no providers involved. get routes
     * through this method so that construction happens in one place. Callers that already hold the
     * dependencies can use it without a factory instance.
     */
    public static BbposUsbAdapterLegacy newInstance(UpdateClient updateClient,
        SessionTokenRepository sessionTokenRepository, Scheduler scheduler,
        CoroutineDispatcher dispatcher, ConnectionManager connectionManager,
        TransactionManager transactionManager, UpdateManager updateManager,
        ReactiveConfigurationListener configListener,
        ReactiveEmvTransactionListener emvTransactionListener,
        ReactiveMagstripeTransactionListener magstripeTransactionListener,
        ReactiveReaderStatusListener readerStatusListener,
        ReactiveReaderUpdateListener updateListener, UpdateInstaller updateInstaller,
        TerminalStatusManager statusManager, TransactionStateMachine transactionStateMachine,
        SettingsRepository settingsRepository, DeviceControllerWrapper deviceController,
        UsbPermissionReceiverManager usbPermissionReceiver,
        FeatureFlagsRepository featureFlagsRepository,
        ReaderUpdateController readerUpdateController,
        ReaderInfoController readerInfoController,
        ApplicationInformation applicationInformation,
        ProxyResourceRepository resourceRepository, BbposTransactionListener deviceListener,
        DeviceListenerRegistry deviceListenerRegistry,
        HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, UsbScope, UsbScope.Builder> connectivityHealthLogger) {
      // Returns a newly constructed adapter each time. The arguments follow the order in which the
      // BbposUsbAdapterLegacy constructor declares its parameters, and this method's parameter
      // list mirrors that order.
      return new BbposUsbAdapterLegacy(updateClient, sessionTokenRepository, scheduler, dispatcher, connectionManager, transactionManager, updateManager, configListener, emvTransactionListener, magstripeTransactionListener, readerStatusListener, updateListener, updateInstaller, statusManager, transactionStateMachine, settingsRepository, deviceController, usbPermissionReceiver, featureFlagsRepository, readerUpdateController, readerInfoController, applicationInformation, resourceRepository, deviceListener, deviceListenerRegistry, connectivityHealthLogger);
    }
}
