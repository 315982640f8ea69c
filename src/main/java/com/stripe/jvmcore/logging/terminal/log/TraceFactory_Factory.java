/*
 * Supplies TraceFactory instances by resolving the Clock and TraceManager providers and calling
 * the TraceFactory constructor directly, with no module method or null check in between.
 */
package com.stripe.jvmcore.logging.terminal.log;

import com.stripe.jvmcore.time.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TraceFactory_Factory implements Factory<TraceFactory> {
  private final Provider<Clock> clockProvider;

  private final Provider<TraceManager> traceManagerProvider;

  public TraceFactory_Factory(Provider<Clock> clockProvider,
      Provider<TraceManager> traceManagerProvider) {
    this.clockProvider = clockProvider;
    this.traceManagerProvider = traceManagerProvider;
  }

  @Override
  public TraceFactory get() {
    // Every get() constructs a new TraceFactory, and the clock provider is asked before the trace
    // manager provider.
    return newInstance(clockProvider.get(), traceManagerProvider.get());
  }

  public static TraceFactory_Factory create(Provider<Clock> clockProvider,
      Provider<TraceManager> traceManagerProvider) {
    return new TraceFactory_Factory(clockProvider, traceManagerProvider);
  }

  public static TraceFactory newInstance(Clock clock, TraceManager traceManager) {
    return new TraceFactory(clock, traceManager);
  }
}
