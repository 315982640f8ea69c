/*
 * Builds a LegacyLogInitializer for injection by resolving five dependency providers and handing
 * the results to JvmCoreLogModule.INSTANCE.provideLegacyLogInitializer. create wraps the
 * providers, and get resolves them on every call. The static provideLegacyLogInitializer makes the
 * module call and the null check, so it can also be used with values that are already resolved.
 */
package com.stripe.jvmcore.logging.terminal.dagger;

import com.stripe.jvmcore.logging.terminal.legacy.LegacyLogInitializer;
import com.stripe.jvmcore.logging.terminal.log.EventFactory;
import com.stripe.jvmcore.logging.terminal.log.LogFlusher;
import com.stripe.jvmcore.logging.terminal.log.TraceFactory;
import com.stripe.jvmcore.logwriter.LogWriter;
import com.stripe.jvmcore.time.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JvmCoreLogModule_ProvideLegacyLogInitializerFactory implements Factory<LegacyLogInitializer> {
  /**
   * Providers are held unresolved, so each get() fetches its dependencies at call time rather than
   * at construction.
   */
  private final Provider<TraceFactory> traceFactoryProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<LogFlusher> flusherProvider;

  private final Provider<LogWriter> logWriterProvider;

  public JvmCoreLogModule_ProvideLegacyLogInitializerFactory(
      Provider<TraceFactory> traceFactoryProvider, Provider<EventFactory> eventFactoryProvider,
      Provider<Clock> clockProvider, Provider<LogFlusher> flusherProvider,
      Provider<LogWriter> logWriterProvider) {
    this.traceFactoryProvider = traceFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.clockProvider = clockProvider;
    this.flusherProvider = flusherProvider;
    this.logWriterProvider = logWriterProvider;
  }

  @Override
  public LegacyLogInitializer get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: trace
    // factory, event factory, clock, flusher, then log writer. A provider that throws stops the
    // later ones from being asked.
    return provideLegacyLogInitializer(traceFactoryProvider.get(), eventFactoryProvider.get(), clockProvider.get(), flusherProvider.get(), logWriterProvider.get());
  }

  public static JvmCoreLogModule_ProvideLegacyLogInitializerFactory create(
      Provider<TraceFactory> traceFactoryProvider, Provider<EventFactory> eventFactoryProvider,
      Provider<Clock> clockProvider, Provider<LogFlusher> flusherProvider,
      Provider<LogWriter> logWriterProvider) {
    return new JvmCoreLogModule_ProvideLegacyLogInitializerFactory(traceFactoryProvider, eventFactoryProvider, clockProvider, flusherProvider, logWriterProvider);
  }

  public static LegacyLogInitializer provideLegacyLogInitializer(TraceFactory traceFactory,
      EventFactory eventFactory, Clock clock, LogFlusher flusher, LogWriter logWriter) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null initializer is never handed out.
    return Preconditions.checkNotNullFromProvides(JvmCoreLogModule.INSTANCE.provideLegacyLogInitializer(traceFactory, eventFactory, clock, flusher, logWriter));
  }
}
