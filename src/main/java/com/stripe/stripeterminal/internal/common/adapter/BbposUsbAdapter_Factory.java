/*
 * Produces BbposUsbAdapter instances by holding a javax.inject Provider for each of the adapter's
 * 26 constructor arguments and resolving them only when get is called. create wraps the providers
 * in a factory. get pulls one value from each provider in a fixed order and passes them to
 * newInstance, which calls the adapter constructor. Besides the shared reader, update and USB
 * dependencies, this adapter takes a transaction repository, a connect-and-update state machine, a
 * payment collection coordinator wrapper and a BbposPaymentCollectionListener. The only state is
 * the set of final provider fields, so the factory can be reused for any number of adapters.
 */
package com.stripe.stripeterminal.internal.common.adapter;

import com.stripe.core.bbpos.hardware.BbposPaymentCollectionListener;
import com.stripe.core.bbpos.hardware.DeviceListenerRegistry;
import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper;
import com.stripe.core.hardware.ReaderInfoController;
import com.stripe.core.hardware.reactive.emv.ReactiveConfigurationListener;
import com.stripe.core.hardware.reactive.status.ReactiveReaderStatusListener;
import com.stripe.core.hardware.reactive.updates.ReactiveReaderUpdateListener;
import com.stripe.core.hardware.updates.ReaderUpdateController;
import com.stripe.core.readerconnection.ConnectionManager;
import com.stripe.core.readerupdate.UpdateClient;
import com.stripe.core.readerupdate.UpdateInstaller;
import com.stripe.core.readerupdate.UpdateManager;
import com.stripe.core.transaction.SettingsRepository;
import com.stripe.core.transaction.TransactionManager;
import com.stripe.core.transaction.TransactionRepository;
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository;
import com.stripe.jvmcore.logging.HealthLogger;
import com.stripe.jvmcore.terminal.appinfo.ApplicationInformation;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.ConnectivityDomain;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.UsbScope;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.stripeterminal.internal.common.connectandupdate.ConnectAndUpdateStateMachine;
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository;
import com.stripe.stripeterminal.internal.common.tokenrepositories.SessionTokenRepository;
import com.stripe.stripeterminal.internal.common.usb.UsbPermissionReceiverManager;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dagger Factory for BbposUsbAdapter; being a Provider itself, it can be nested as the adapter
 * source for other factories. It never caches the adapter, so each get call yields a distinct
 * object.
 */
public final class BbposUsbAdapter_Factory implements Factory<BbposUsbAdapter> {
  /**
   * The provider fields are final and assigned once. None is invoked before get, so creating this
   * factory does not construct any dependency. Whether repeated get calls share a dependency
   * object is decided by that provider's binding.
   */
  private final Provider<UpdateClient> updateClientProvider;

  private final Provider<SessionTokenRepository> sessionTokenRepositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * An RxJava Scheduler and a coroutine dispatcher both travel to the adapter, as two separate
   * arguments.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<TransactionManager> transactionManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<ReactiveConfigurationListener> configListenerProvider;

  private final Provider<ReactiveReaderStatusListener> readerStatusListenerProvider;

  private final Provider<ReactiveReaderUpdateListener> updateListenerProvider;

  private final Provider<UpdateInstaller> updateInstallerProvider;

  private final Provider<TerminalStatusManager> statusManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<DeviceControllerWrapper> deviceControllerProvider;

  private final Provider<UsbPermissionReceiverManager> usbPermissionReceiverProvider;

  private final Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;

  private final Provider<ReaderUpdateController> readerUpdateControllerProvider;

  private final Provider<ReaderInfoController> readerInfoControllerProvider;

  private final Provider<ApplicationInformation> applicationInformationProvider;

  /**
   * The transaction repository, the connect-and-update state machine and the payment collection
   * wrapper are inputs this adapter takes as distinct constructor arguments.
   */
  private final Provider<TransactionRepository> transactionRepositoryProvider;

  private final Provider<ConnectAndUpdateStateMachine> connectAndUpdateStateMachineProvider;

  /**
   * PaymentCollectionCoordinatorWrapper needs no import because it lives in this same adapter
   * package.
   */
  private final Provider<PaymentCollectionCoordinatorWrapper> paymentCollectionWrapperProvider;

  private final Provider<ProxyResourceRepository> resourceRepositoryProvider;

  /**
   * Typed as BbposPaymentCollectionListener but kept under the deviceListener name; it reaches the
   * adapter's deviceListener parameter.
   */
  private final Provider<BbposPaymentCollectionListener> deviceListenerProvider;

  private final Provider<DeviceListenerRegistry> deviceListenerRegistryProvider;

  /**
   * Bound with four type arguments: the connectivity domain, the USB scope and a builder for each.
   * A logger bound with any other combination does not satisfy this provider.
   */
  private final Provider<HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, UsbScope, UsbScope.Builder>> connectivityHealthLoggerProvider;

  /**
   * Stores the providers without checking or calling them. Every provider must be non-null; a null
   * one is only noticed as a NullPointerException when get first dereferences it.
   */
  public BbposUsbAdapter_Factory(Provider<UpdateClient> updateClientProvider, Provider<SessionTokenRepository> sessionTokenRepositoryProvider, Provider<Scheduler> schedulerProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<ConnectionManager> connectionManagerProvider, Provider<TransactionManager> transactionManagerProvider, Provider<UpdateManager> updateManagerProvider, Provider<ReactiveConfigurationListener> configListenerProvider, Provider<ReactiveReaderStatusListener> readerStatusListenerProvider, Provider<ReactiveReaderUpdateListener> updateListenerProvider, Provider<UpdateInstaller> updateInstallerProvider, Provider<TerminalStatusManager> statusManagerProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<DeviceControllerWrapper> deviceControllerProvider, Provider<UsbPermissionReceiverManager> usbPermissionReceiverProvider, Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider, Provider<ReaderUpdateController> readerUpdateControllerProvider, Provider<ReaderInfoController> readerInfoControllerProvider, Provider<ApplicationInformation> applicationInformationProvider, Provider<TransactionRepository> transactionRepositoryProvider, Provider<ConnectAndUpdateStateMachine> connectAndUpdateStateMachineProvider, Provider<PaymentCollectionCoordinatorWrapper> paymentCollectionWrapperProvider, Provider<ProxyResourceRepository> resourceRepositoryProvider, Provider<BbposPaymentCollectionListener> deviceListenerProvider, Provider<DeviceListenerRegistry> deviceListenerRegistryProvider, Provider<HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, UsbScope, UsbScope.Builder>> connectivityHealthLoggerProvider) {
    // The order of these assignments is irrelevant because nothing reads the fields until get.
    // Each parameter only has to reach the field of its own type.
    this.updateClientProvider = updateClientProvider;
    this.sessionTokenRepositoryProvider = sessionTokenRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.configListenerProvider = configListenerProvider;
    this.readerStatusListenerProvider = readerStatusListenerProvider;
    this.updateListenerProvider = updateListenerProvider;
    this.updateInstallerProvider = updateInstallerProvider;
    this.statusManagerProvider = statusManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.usbPermissionReceiverProvider = usbPermissionReceiverProvider;
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
    this.readerUpdateControllerProvider = readerUpdateControllerProvider;
    this.readerInfoControllerProvider = readerInfoControllerProvider;
    this.applicationInformationProvider = applicationInformationProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.connectAndUpdateStateMachineProvider = connectAndUpdateStateMachineProvider;
    this.paymentCollectionWrapperProvider = paymentCollectionWrapperProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.deviceListenerProvider = deviceListenerProvider;
    this.deviceListenerRegistryProvider = deviceListenerRegistryProvider;
    this.connectivityHealthLoggerProvider = connectivityHealthLoggerProvider;
  }

  /**
   * Resolves one value from every provider and constructs a single new adapter from them per call.
   */
  @Override
  public BbposUsbAdapter get() {
    // Arguments are evaluated left to right, so the providers are asked in field order, from the
    // update client to the connectivity health logger. An exception from any provider stops the
    // later ones from being asked and leaves no adapter built. The positions here must line up
    // with newInstance's parameters.
    return newInstance(updateClientProvider.get(), sessionTokenRepositoryProvider.get(), schedulerProvider.get(), dispatcherProvider.get(), connectionManagerProvider.get(), transactionManagerProvider.get(), updateManagerProvider.get(), configListenerProvider.get(), readerStatusListenerProvider.get(), updateListenerProvider.get(), updateInstallerProvider.get(), statusManagerProvider.get(), settingsRepositoryProvider.get(), deviceControllerProvider.get(), usbPermissionReceiverProvider.get(), featureFlagsRepositoryProvider.get(), readerUpdateControllerProvider.get(), readerInfoControllerProvider.get(), applicationInformationProvider.get(), transactionRepositoryProvider.get(), connectAndUpdateStateMachineProvider.get(), paymentCollectionWrapperProvider.get(), resourceRepositoryProvider.get(), deviceListenerProvider.get(), deviceListenerRegistryProvider.get(), connectivityHealthLoggerProvider.get());
  }

  /**
   * Forwards the 26 providers unchanged, and in the same order, to the public constructor. No
   * provider is resolved, so this is inexpensive during graph wiring.
   */
  public static BbposUsbAdapter_Factory create(Provider<UpdateClient> updateClientProvider, Provider<SessionTokenRepository> sessionTokenRepositoryProvider, Provider<Scheduler> schedulerProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<ConnectionManager> connectionManagerProvider, Provider<TransactionManager> transactionManagerProvider, Provider<UpdateManager> updateManagerProvider, Provider<ReactiveConfigurationListener> configListenerProvider, Provider<ReactiveReaderStatusListener> readerStatusListenerProvider, Provider<ReactiveReaderUpdateListener> updateListenerProvider, Provider<UpdateInstaller> updateInstallerProvider, Provider<TerminalStatusManager> statusManagerProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<DeviceControllerWrapper> deviceControllerProvider, Provider<UsbPermissionReceiverManager> usbPermissionReceiverProvider, Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider, Provider<ReaderUpdateController> readerUpdateControllerProvider, Provider<ReaderInfoController> readerInfoControllerProvider, Provider<ApplicationInformation> applicationInformationProvider, Provider<TransactionRepository> transactionRepositoryProvider, Provider<ConnectAndUpdateStateMachine> connectAndUpdateStateMachineProvider, Provider<PaymentCollectionCoordinatorWrapper> paymentCollectionWrapperProvider, Provider<ProxyResourceRepository> resourceRepositoryProvider, Provider<BbposPaymentCollectionListener> deviceListenerProvider, Provider<DeviceListenerRegistry> deviceListenerRegistryProvider, Provider<HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, UsbScope, UsbScope.Builder>> connectivityHealthLoggerProvider) {
    // Equivalent to calling the constructor directly; no argument is checked on this path either.
    return new BbposUsbAdapter_Factory(updateClientProvider, sessionTokenRepositoryProvider, schedulerProvider, dispatcherProvider, connectionManagerProvider, transactionManagerProvider, updateManagerProvider, configListenerProvider, readerStatusListenerProvider, updateListenerProvider, updateInstallerProvider, statusManagerProvider, settingsRepositoryProvider, deviceControllerProvider, usbPermissionReceiverProvider, featureFlagsRepositoryProvider, readerUpdateControllerProvider, readerInfoControllerProvider, applicationInformationProvider, transactionRepositoryProvider, connectAndUpdateStateMachineProvider, paymentCollectionWrapperProvider, resourceRepositoryProvider, deviceListenerProvider, deviceListenerRegistryProvider, connectivityHealthLoggerProvider);
  }

  /**
   * Creates the adapter from already-resolved dependencies, bypassing providers entirely. get
   * delegates here so that adapter construction lives in one place. Code holding the objects
   * itself can call it without a factory.
   */
  public static BbposUsbAdapter newInstance(UpdateClient updateClient,
      SessionTokenRepository sessionTokenRepository, Scheduler scheduler,
      CoroutineDispatcher dispatcher, ConnectionManager connectionManager,
      TransactionManager transactionManager, UpdateManager updateManager,
      ReactiveConfigurationListener configListener,
      ReactiveReaderStatusListener readerStatusListener,
      ReactiveReaderUpdateListener updateListener, UpdateInstaller updateInstaller,
      TerminalStatusManager statusManager, SettingsRepository settingsRepository,
      DeviceControllerWrapper deviceController,
      UsbPermissionReceiverManager usbPermissionReceiver,
      FeatureFlagsRepository featureFlagsRepository,
      ReaderUpdateController readerUpdateController, ReaderInfoController readerInfoController,
      ApplicationInformation applicationInformation,
      TransactionRepository transactionRepository,
      ConnectAndUpdateStateMachine connectAndUpdateStateMachine,
      PaymentCollectionCoordinatorWrapper paymentCollectionWrapper,
      ProxyResourceRepository resourceRepository,
      BbposPaymentCollectionListener deviceListener,
      DeviceListenerRegistry deviceListenerRegistry,
      HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, UsbScope, UsbScope.Builder> connectivityHealthLogger) {
    // Always returns a fresh adapter. The argument sequence follows the BbposUsbAdapter
    // constructor's parameter order, which this method's own parameter list reproduces.
    return new BbposUsbAdapter(updateClient, sessionTokenRepository, scheduler, dispatcher, connectionManager, transactionManager, updateManager, configListener, readerStatusListener, updateListener, updateInstaller, statusManager, settingsRepository, deviceController, usbPermissionReceiver, featureFlagsRepository, readerUpdateController, readerInfoController, applicationInformation, transactionRepository, connectAndUpdateStateMachine, paymentCollectionWrapper, resourceRepository, deviceListener, deviceListenerRegistry, connectivityHealthLogger);
  }
}
