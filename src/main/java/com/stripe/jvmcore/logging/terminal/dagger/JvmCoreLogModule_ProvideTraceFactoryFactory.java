/*
 * Supplies a TraceFactory by resolving a Clock provider and a TraceManager provider on each get()
 * and passing them to JvmCoreLogModule.INSTANCE.provideTraceFactory. This differs from
 * TraceFactory_Factory, which calls the TraceFactory constructor directly.
 */
package com.stripe.jvmcore.logging.terminal.dagger;

import com.stripe.jvmcore.logging.terminal.log.TraceFactory;
import com.stripe.jvmcore.logging.terminal.log.TraceManager;
import com.stripe.jvmcore.time.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JvmCoreLogModule_ProvideTraceFactoryFactory implements Factory<TraceFactory> {
  private final Provider<Clock> clockProvider;

  private final Provider<TraceManager> traceManagerProvider;

  public JvmCoreLogModule_ProvideTraceFactoryFactory(Provider<Clock> clockProvider,
      Provider<TraceManager> traceManagerProvider) {
    this.clockProvider = clockProvider;
    this.traceManagerProvider = traceManagerProvider;
  }

  @Override
  public TraceFactory get() {
    // The clock is resolved before the trace manager, and both are fetched anew on every call.
    return provideTraceFactory(clockProvider.get(), traceManagerProvider.get());
  }

  public static JvmCoreLogModule_ProvideTraceFactoryFactory create(
      Provider<Clock> clockProvider, Provider<TraceManager> traceManagerProvider) {
    return new JvmCoreLogModule_ProvideTraceFactoryFactory(clockProvider, traceManagerProvider);
  }

  public static TraceFactory provideTraceFactory(Clock clock, TraceManager traceManager) {
    // A null result from the module method raises a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(JvmCoreLogModule.INSTANCE.provideTraceFactory(clock, traceManager));
  }
}
