/*
 * Builds BbposBluetoothAdapterLegacy objects for Dagger from 28 injected providers, one for each
 * constructor dependency of the adapter. The constructor and create only store the providers;
 * nothing is resolved until get is called. Each get call asks every provider for a value in a
 * fixed order and passes the results to newInstance, which calls the adapter's constructor with
 * the same arguments in the same order. No adapter is cached here, so whether callers share one
 * instance depends on how the providers and this factory are bound elsewhere.
 */
package com.stripe.stripeterminal.internal.common.adapter;

import android.bluetooth.BluetoothAdapter;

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
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.BluetoothScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.ConnectivityDomain;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.stripeterminal.internal.common.bluetooth.BluetoothBondStateReceiverManager;
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository;
import com.stripe.stripeterminal.internal.common.storage.BluetoothDeviceNameRepository;
import com.stripe.stripeterminal.internal.common.tokenrepositories.SessionTokenRepository;
import com.stripe.stripeterminal.internal.common.transaction.TransactionStateMachine;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Because dagger.internal.Factory extends javax.inject.Provider, this class can be passed wherever
 * a Provider of the adapter is expected. Each call to its get method yields a new adapter object.
 */
public final class BbposBluetoothAdapterLegacy_Factory implements Factory<BbposBluetoothAdapterLegacy> {
  /**
   * Each field holds the source of one adapter constructor argument, and the field order matches
   * the parameter order of the constructor, create and newInstance. Adding or removing a
   * dependency means changing all four lists and the call in get together, keeping the position of
   * each entry the same.
   */
  private final Provider<UpdateClient> updateClientProvider;

  private final Provider<SessionTokenRepository> sessionTokenRepositoryProvider;

  /**
   * RxJava scheduler handed to the adapter next to the coroutine dispatcher below, so the adapter
   * receives both a reactive scheduler and a coroutine context.
   */
  private final Provider<Scheduler> schedulerProvider;

  /**
   * Kotlin coroutine dispatcher, resolved fresh from its provider on every get call like all other
   * dependencies here.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<TransactionManager> transactionManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<ReactiveConfigurationListener> configListenerProvider;

  private final Provider<ReactiveEmvTransactionListener> emvTransactionListenerProvider;

  private final Provider<ReactiveMagstripeTransactionListener> magstripeTransactionListenerProvider;

  private final Provider<ReactiveReaderStatusListener> readerStatusListenerProvider;

  private final Provider<ReactiveReaderUpdateListener> updateListenerProvider;

  private final Provider<UpdateInstaller> updateInstallerProvider;

  private final Provider<TerminalStatusManager> statusManagerProvider;

  private final Provider<TransactionStateMachine> transactionStateMachineProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Stored under a name ending in Provider, but its value reaches newInstance as the
   * bluetoothBondStateReceiverManager parameter. Only the position in the argument list links the
   * two.
   */
  private final Provider<BluetoothBondStateReceiverManager> bluetoothBondStateReceiverProvider;

  private final Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;

  private final Provider<ReaderUpdateController> readerUpdateControllerProvider;

  private final Provider<ReaderInfoController> readerInfoControllerProvider;

  private final Provider<ApplicationInformation> applicationInformationProvider;

  private final Provider<DeviceControllerWrapper> deviceControllerProvider;

  private final Provider<ProxyResourceRepository> resourceRepositoryProvider;

  /**
   * Supplies the Android platform BluetoothAdapter handed to the adapter. Any null that this
   * provider returns is passed through unchanged, since neither get nor newInstance checks it.
   */
  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  /**
   * The full generic signature of HealthLogger, with the connectivity domain, the Bluetooth scope
   * and their builders, must match the binding exactly. A logger bound with different type
   * arguments will not satisfy this field.
   */
  private final Provider<HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, BluetoothScope, BluetoothScope.Builder>> connectivityHealthLoggerProvider;

  private final Provider<BbposTransactionListener> deviceListenerProvider;

  private final Provider<DeviceListenerRegistry> deviceListenerRegistryProvider;

  private final Provider<BluetoothDeviceNameRepository> bluetoothDeviceNameRepositoryProvider;

  /**
   * Keeps references to the providers only and calls none of them, so building the factory has no
   * effect on the dependency graph. Resolution and any failure inside a provider are deferred
   * until get runs.
   */
  public BbposBluetoothAdapterLegacy_Factory(Provider<UpdateClient> updateClientProvider,
      Provider<SessionTokenRepository> sessionTokenRepositoryProvider,
      Provider<Scheduler> schedulerProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<ReactiveConfigurationListener> configListenerProvider,
      Provider<ReactiveEmvTransactionListener> emvTransactionListenerProvider,
      Provider<ReactiveMagstripeTransactionListener> magstripeTransactionListenerProvider,
      Provider<ReactiveReaderStatusListener> readerStatusListenerProvider,
      Provider<ReactiveReaderUpdateListener> updateListenerProvider,
      Provider<UpdateInstaller> updateInstallerProvider,
      Provider<TerminalStatusManager> statusManagerProvider,
      Provider<TransactionStateMachine> transactionStateMachineProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<BluetoothBondStateReceiverManager> bluetoothBondStateReceiverProvider,
      Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider,
      Provider<ReaderUpdateController> readerUpdateControllerProvider,
      Provider<ReaderInfoController> readerInfoControllerProvider,
      Provider<ApplicationInformation> applicationInformationProvider,
      Provider<DeviceControllerWrapper> deviceControllerProvider,
      Provider<ProxyResourceRepository> resourceRepositoryProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, BluetoothScope, BluetoothScope.Builder>> connectivityHealthLoggerProvider,
      Provider<BbposTransactionListener> deviceListenerProvider,
      Provider<DeviceListenerRegistry> deviceListenerRegistryProvider,
      Provider<BluetoothDeviceNameRepository> bluetoothDeviceNameRepositoryProvider) {
    // Plain assignments with no null checks. A null provider is accepted here and only surfaces as
    // a NullPointerException when get dereferences it.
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
    this.bluetoothBondStateReceiverProvider = bluetoothBondStateReceiverProvider;
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
    this.readerUpdateControllerProvider = readerUpdateControllerProvider;
    this.readerInfoControllerProvider = readerInfoControllerProvider;
    this.applicationInformationProvider = applicationInformationProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.connectivityHealthLoggerProvider = connectivityHealthLoggerProvider;
    this.deviceListenerProvider = deviceListenerProvider;
    this.deviceListenerRegistryProvider = deviceListenerRegistryProvider;
    this.bluetoothDeviceNameRepositoryProvider = bluetoothDeviceNameRepositoryProvider;
  }

  /**
   * Resolves all dependencies and builds one adapter per call. There is no memoization in this
   * method, so two calls produce two distinct adapter objects even if the providers return shared
   * instances.
   */
  @Override
  public BbposBluetoothAdapterLegacy get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order,
    // from updateClientProvider through bluetoothDeviceNameRepositoryProvider. If, say, the
    // thirteenth provider throws, the first twelve have already been called, the rest are not, and
    // no adapter is built.
    return newInstance(updateClientProvider.get(), sessionTokenRepositoryProvider.get(), schedulerProvider.get(), dispatcherProvider.get(), connectionManagerProvider.get(), transactionManagerProvider.get(), updateManagerProvider.get(), configListenerProvider.get(), emvTransactionListenerProvider.get(), magstripeTransactionListenerProvider.get(), readerStatusListenerProvider.get(), updateListenerProvider.get(), updateInstallerProvider.get(), statusManagerProvider.get(), transactionStateMachineProvider.get(), settingsRepositoryProvider.get(), bluetoothBondStateReceiverProvider.get(), featureFlagsRepositoryProvider.get(), readerUpdateControllerProvider.get(), readerInfoControllerProvider.get(), applicationInformationProvider.get(), deviceControllerProvider.get(), resourceRepositoryProvider.get(), bluetoothAdapterProvider.get(), connectivityHealthLoggerProvider.get(), deviceListenerProvider.get(), deviceListenerRegistryProvider.get(), bluetoothDeviceNameRepositoryProvider.get());
  }

  /**
   * Static entry point with the same parameters as the constructor. It exists so that code
   * building the graph can get a factory without calling the constructor directly.
   */
  public static BbposBluetoothAdapterLegacy_Factory create(
      Provider<UpdateClient> updateClientProvider,
      Provider<SessionTokenRepository> sessionTokenRepositoryProvider,
      Provider<Scheduler> schedulerProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<ReactiveConfigurationListener> configListenerProvider,
      Provider<ReactiveEmvTransactionListener> emvTransactionListenerProvider,
      Provider<ReactiveMagstripeTransactionListener> magstripeTransactionListenerProvider,
      Provider<ReactiveReaderStatusListener> readerStatusListenerProvider,
      Provider<ReactiveReaderUpdateListener> updateListenerProvider,
      Provider<UpdateInstaller> updateInstallerProvider,
      Provider<TerminalStatusManager> statusManagerProvider,
      Provider<TransactionStateMachine> transactionStateMachineProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<BluetoothBondStateReceiverManager> bluetoothBondStateReceiverProvider,
      Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider,
      Provider<ReaderUpdateController> readerUpdateControllerProvider,
      Provider<ReaderInfoController> readerInfoControllerProvider,
      Provider<ApplicationInformation> applicationInformationProvider,
      Provider<DeviceControllerWrapper> deviceControllerProvider,
      Provider<ProxyResourceRepository> resourceRepositoryProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, BluetoothScope, BluetoothScope.Builder>> connectivityHealthLoggerProvider,
      Provider<BbposTransactionListener> deviceListenerProvider,
      Provider<DeviceListenerRegistry> deviceListenerRegistryProvider,
      Provider<BluetoothDeviceNameRepository> bluetoothDeviceNameRepositoryProvider) {
    // Delegates to the constructor with the arguments in unchanged order, so create adds no
    // behavior or validation of its own.
    return new BbposBluetoothAdapterLegacy_Factory(updateClientProvider, sessionTokenRepositoryProvider, schedulerProvider, dispatcherProvider, connectionManagerProvider, transactionManagerProvider, updateManagerProvider, configListenerProvider, emvTransactionListenerProvider, magstripeTransactionListenerProvider, readerStatusListenerProvider, updateListenerProvider, updateInstallerProvider, statusManagerProvider, transactionStateMachineProvider, settingsRepositoryProvider, bluetoothBondStateReceiverProvider, featureFlagsRepositoryProvider, readerUpdateControllerProvider, readerInfoControllerProvider, applicationInformationProvider, deviceControllerProvider, resourceRepositoryProvider, bluetoothAdapterProvider, connectivityHealthLoggerProvider, deviceListenerProvider, deviceListenerRegistryProvider, bluetoothDeviceNameRepositoryProvider);
  }

  /**
   * Builds an adapter from already resolved values and skips the providers completely. This lets
   * callers that already hold every dependency, or that want to supply their own instances, create
   * an adapter without a Provider wrapper.
   */
  public static BbposBluetoothAdapterLegacy newInstance(UpdateClient updateClient,
      SessionTokenRepository sessionTokenRepository, Scheduler scheduler,
      CoroutineDispatcher dispatcher, ConnectionManager connectionManager,
      TransactionManager transactionManager, UpdateManager updateManager,
      ReactiveConfigurationListener configListener,
      ReactiveEmvTransactionListener emvTransactionListener,
      ReactiveMagstripeTransactionListener magstripeTransactionListener,
      ReactiveReaderStatusListener readerStatusListener,
      ReactiveReaderUpdateListener updateListener, UpdateInstaller updateInstaller,
      TerminalStatusManager statusManager, TransactionStateMachine transactionStateMachine,
      SettingsRepository settingsRepository,
      BluetoothBondStateReceiverManager bluetoothBondStateReceiverManager,
      FeatureFlagsRepository featureFlagsRepository,
      ReaderUpdateController readerUpdateController, ReaderInfoController readerInfoController,
      ApplicationInformation applicationInformation, DeviceControllerWrapper deviceController,
      ProxyResourceRepository resourceRepository, BluetoothAdapter bluetoothAdapter,
      HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, BluetoothScope, BluetoothScope.Builder> connectivityHealthLogger,
      BbposTransactionListener deviceListener, DeviceListenerRegistry deviceListenerRegistry,
      BluetoothDeviceNameRepository bluetoothDeviceNameRepository) {
    // The argument order must match the adapter's constructor. Since the 28 parameter types here
    // are all different declared types, swapping two of them normally causes a compile error
    // rather than a silent miswiring.
    return new BbposBluetoothAdapterLegacy(updateClient, sessionTokenRepository, scheduler, dispatcher, connectionManager, transactionManager, updateManager, configListener, emvTransactionListener, magstripeTransactionListener, readerStatusListener, updateListener, updateInstaller, statusManager, transactionStateMachine, settingsRepository, bluetoothBondStateReceiverManager, featureFlagsRepository, readerUpdateController, readerInfoController, applicationInformation, deviceController, resourceRepository, bluetoothAdapter, connectivityHealthLogger, deviceListener, deviceListenerRegistry, bluetoothDeviceNameRepository);
  }
}
