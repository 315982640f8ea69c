/*
 * Supplies DefaultOfflineEventHandler instances by holding ten providers and, on each get(),
 * resolving them all and passing the results to the handler's constructor through newInstance.
 * create wraps the providers, and get resolves them in constructor-parameter order. newInstance
 * lets callers build the handler from values they have already resolved. No instance is cached, so
 * each get() yields a new handler.
 */
package com.stripe.offlinemode;

import com.stripe.jvmcore.device.ActiveReaderConfigListener;
import com.stripe.jvmcore.logging.HealthLogger;
import com.stripe.jvmcore.terminal.api.PosInfoFactory;
import com.stripe.jvmcore.time.Clock;
import com.stripe.offlinemode.forwarding.OfflineForwardingManager;
import com.stripe.offlinemode.helpers.OfflineConfigHelper;
import com.stripe.offlinemode.storage.OfflineRepository;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain;
import com.stripe.stripeterminal.external.models.NetworkStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;

public final class DefaultOfflineEventHandler_Factory implements Factory<DefaultOfflineEventHandler> {
  private final Provider<Clock> clockProvider;

  private final Provider<OfflineRepository> offlineRepositoryProvider;

  private final Provider<OfflineIdGenerator> offlineIdGeneratorProvider;

  /**
   * The dispatcher is only passed through to the handler, and this class starts no coroutines with
   * it.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Despite its repository-style name, this field is typed as a provider of
   * ActiveReaderConfigListener, and that listener is what reaches the handler's
   * activeReaderConfigRepository parameter.
   */
  private final Provider<ActiveReaderConfigListener> activeReaderConfigRepositoryProvider;

  private final Provider<PosInfoFactory> posInfoFactoryProvider;

  private final Provider<OfflineForwardingManager> offlineForwardingManagerProvider;

  private final Provider<OfflineConfigHelper> offlineConfigHelperProvider;

  /**
   * Resolving this provider returns the Flow object itself, and no network status values are
   * collected in this class.
   */
  private final Provider<Flow<NetworkStatus>> stripeNetworkStatusFlowProvider;

  /**
   * Yields a HealthLogger typed over the offline domain and its discrete scope, together with
   * their builders, which the handler receives as offlineDiscreteLogger.
   */
  private final Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>> offlineDiscreteLoggerProvider;

  public DefaultOfflineEventHandler_Factory(Provider<Clock> clockProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<OfflineIdGenerator> offlineIdGeneratorProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ActiveReaderConfigListener> activeReaderConfigRepositoryProvider,
      Provider<PosInfoFactory> posInfoFactoryProvider,
      Provider<OfflineForwardingManager> offlineForwardingManagerProvider,
      Provider<OfflineConfigHelper> offlineConfigHelperProvider,
      Provider<Flow<NetworkStatus>> stripeNetworkStatusFlowProvider,
      Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>> offlineDiscreteLoggerProvider) {
    // The constructor only stores the providers and calls none of them, so no dependency is
    // resolved until get() runs.
    this.clockProvider = clockProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.offlineIdGeneratorProvider = offlineIdGeneratorProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.activeReaderConfigRepositoryProvider = activeReaderConfigRepositoryProvider;
    this.posInfoFactoryProvider = posInfoFactoryProvider;
    this.offlineForwardingManagerProvider = offlineForwardingManagerProvider;
    this.offlineConfigHelperProvider = offlineConfigHelperProvider;
    this.stripeNetworkStatusFlowProvider = stripeNetworkStatusFlowProvider;
    this.offlineDiscreteLoggerProvider = offlineDiscreteLoggerProvider;
  }

  @Override
  public DefaultOfflineEventHandler get() {
    // The ten providers are asked left to right in the order of the newInstance parameters. If any
    // get() throws, the later providers are not asked and no handler is built.
    return newInstance(clockProvider.get(), offlineRepositoryProvider.get(), offlineIdGeneratorProvider.get(), dispatcherProvider.get(), activeReaderConfigRepositoryProvider.get(), posInfoFactoryProvider.get(), offlineForwardingManagerProvider.get(), offlineConfigHelperProvider.get(), stripeNetworkStatusFlowProvider.get(), offlineDiscreteLoggerProvider.get());
  }

  public static DefaultOfflineEventHandler_Factory create(Provider<Clock> clockProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<OfflineIdGenerator> offlineIdGeneratorProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ActiveReaderConfigListener> activeReaderConfigRepositoryProvider,
      Provider<PosInfoFactory> posInfoFactoryProvider,
      Provider<OfflineForwardingManager> offlineForwardingManagerProvider,
      Provider<OfflineConfigHelper> offlineConfigHelperProvider,
      Provider<Flow<NetworkStatus>> stripeNetworkStatusFlowProvider,
      Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>> offlineDiscreteLoggerProvider) {
    return new DefaultOfflineEventHandler_Factory(clockProvider, offlineRepositoryProvider, offlineIdGeneratorProvider, dispatcherProvider, activeReaderConfigRepositoryProvider, posInfoFactoryProvider, offlineForwardingManagerProvider, offlineConfigHelperProvider, stripeNetworkStatusFlowProvider, offlineDiscreteLoggerProvider);
  }

  /**
   * Passes the resolved dependencies to the constructor unchanged and in the same order. This
   * method adds no null or validity checks of its own.
   */
  public static DefaultOfflineEventHandler newInstance(Clock clock,
      OfflineRepository offlineRepository, OfflineIdGenerator offlineIdGenerator,
      CoroutineDispatcher dispatcher, ActiveReaderConfigListener activeReaderConfigRepository,
      PosInfoFactory posInfoFactory, OfflineForwardingManager offlineForwardingManager,
      OfflineConfigHelper offlineConfigHelper, Flow<NetworkStatus> stripeNetworkStatusFlow,
      HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder> offlineDiscreteLogger) {
    return new DefaultOfflineEventHandler(clock, offlineRepository, offlineIdGenerator, dispatcher, activeReaderConfigRepository, posInfoFactory, offlineForwardingManager, offlineConfigHelper, stripeNetworkStatusFlow, offlineDiscreteLogger);
  }
}
