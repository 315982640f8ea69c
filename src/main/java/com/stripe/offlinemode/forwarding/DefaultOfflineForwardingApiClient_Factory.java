/*
 * Builds DefaultOfflineForwardingApiClient instances for Dagger from seven dependencies: payment
 * and connection services, a connection token source, a forwarding delay calculator, a location
 * handler, a trace logger and a trace manager. The constructor and create() only store the
 * providers. get() resolves each provider in parameter order and passes the results to
 * newInstance, which calls the client constructor directly. newInstance can also be called on its
 * own when all seven objects are already at hand, skipping the providers.
 */
package com.stripe.offlinemode.forwarding;

import com.stripe.offlinemode.log.OfflineForwardingTraceLogger;
import com.stripe.offlinemode.log.OfflineForwardingTraceManager;
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider;
import com.stripe.stripeterminal.internal.common.LocationHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultOfflineForwardingApiClient_Factory implements Factory<DefaultOfflineForwardingApiClient> {
  private final Provider<OfflinePaymentService> offlinePaymentServiceProvider;

  private final Provider<OfflineConnectionService> offlineConnectionServiceProvider;

  /**
   * Despite lacking the Provider suffix used by its neighbours, this field is a Provider whose
   * get() yields a ConnectionTokenProvider.
   */
  private final Provider<ConnectionTokenProvider> connectionTokenProvider;

  private final Provider<OfflineForwardingDelayCalculator> offlineForwardingDelayCalculatorProvider;

  private final Provider<LocationHandler> locationHandlerProvider;

  /**
   * Provides the OfflineForwardingTraceLogger that becomes the client's logger argument.
   */
  private final Provider<OfflineForwardingTraceLogger> loggerProvider;

  private final Provider<OfflineForwardingTraceManager> traceManagerProvider;

  public DefaultOfflineForwardingApiClient_Factory(
      Provider<OfflinePaymentService> offlinePaymentServiceProvider,
      Provider<OfflineConnectionService> offlineConnectionServiceProvider,
      Provider<ConnectionTokenProvider> connectionTokenProvider,
      Provider<OfflineForwardingDelayCalculator> offlineForwardingDelayCalculatorProvider,
      Provider<LocationHandler> locationHandlerProvider,
      Provider<OfflineForwardingTraceLogger> loggerProvider,
      Provider<OfflineForwardingTraceManager> traceManagerProvider) {
    // Only assignment happens here; no provider is invoked until get(), so building the factory is
    // cheap and has no side effects on the graph.
    this.offlinePaymentServiceProvider = offlinePaymentServiceProvider;
    this.offlineConnectionServiceProvider = offlineConnectionServiceProvider;
    this.connectionTokenProvider = connectionTokenProvider;
    this.offlineForwardingDelayCalculatorProvider = offlineForwardingDelayCalculatorProvider;
    this.locationHandlerProvider = locationHandlerProvider;
    this.loggerProvider = loggerProvider;
    this.traceManagerProvider = traceManagerProvider;
  }

  @Override
  public DefaultOfflineForwardingApiClient get() {
    // A new client is built on every call, since this method keeps no instance between calls. Java
    // evaluates arguments left to right, so dependencies are resolved in the order listed, and an
    // exception from any provider stops the later ones and the construction.
    return newInstance(offlinePaymentServiceProvider.get(), offlineConnectionServiceProvider.get(), connectionTokenProvider.get(), offlineForwardingDelayCalculatorProvider.get(), locationHandlerProvider.get(), loggerProvider.get(), traceManagerProvider.get());
  }

  public static DefaultOfflineForwardingApiClient_Factory create(
      Provider<OfflinePaymentService> offlinePaymentServiceProvider,
      Provider<OfflineConnectionService> offlineConnectionServiceProvider,
      Provider<ConnectionTokenProvider> connectionTokenProvider,
      Provider<OfflineForwardingDelayCalculator> offlineForwardingDelayCalculatorProvider,
      Provider<LocationHandler> locationHandlerProvider,
      Provider<OfflineForwardingTraceLogger> loggerProvider,
      Provider<OfflineForwardingTraceManager> traceManagerProvider) {
    // Equivalent to the constructor; no dependency is resolved at this point.
    return new DefaultOfflineForwardingApiClient_Factory(offlinePaymentServiceProvider, offlineConnectionServiceProvider, connectionTokenProvider, offlineForwardingDelayCalculatorProvider, locationHandlerProvider, loggerProvider, traceManagerProvider);
  }

  public static DefaultOfflineForwardingApiClient newInstance(
      OfflinePaymentService offlinePaymentService,
      OfflineConnectionService offlineConnectionService,
      ConnectionTokenProvider connectionTokenProvider,
      OfflineForwardingDelayCalculator offlineForwardingDelayCalculator,
      LocationHandler locationHandler, OfflineForwardingTraceLogger logger,
      OfflineForwardingTraceManager traceManager) {
    // The argument order must mirror DefaultOfflineForwardingApiClient's constructor parameters;
    // because all seven types differ, a reordering would fail to compile rather than silently swap
    // values.
    return new DefaultOfflineForwardingApiClient(offlinePaymentService, offlineConnectionService, connectionTokenProvider, offlineForwardingDelayCalculator, locationHandler, logger, traceManager);
  }
}
