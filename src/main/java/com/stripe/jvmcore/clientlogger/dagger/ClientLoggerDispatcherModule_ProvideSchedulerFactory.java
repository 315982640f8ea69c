/*
 * Supplies a batch-dispatcher Scheduler, not an RxJava one, from a ClientLoggerDispatcherModule
 * instance. get reads a log writer, an application coroutine scope and a main coroutine dispatcher
 * from their providers, then passes them with the module to the static provideScheduler, which
 * calls the module's method and rejects a null result.
 */
package com.stripe.jvmcore.clientlogger.dagger;

import com.stripe.jvmcore.batchdispatcher.Scheduler;
import com.stripe.jvmcore.logwriter.LogWriter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class ClientLoggerDispatcherModule_ProvideSchedulerFactory implements Factory<Scheduler> {
  /**
   * Unlike the other dependencies, the module object is held directly and reused on every get
   * call.
   */
  private final ClientLoggerDispatcherModule module;

  private final Provider<LogWriter> logWriterProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<CoroutineDispatcher> mainProvider;

  public ClientLoggerDispatcherModule_ProvideSchedulerFactory(ClientLoggerDispatcherModule module,
      Provider<LogWriter> logWriterProvider, Provider<CoroutineScope> appScopeProvider,
      Provider<CoroutineDispatcher> mainProvider) {
    this.module = module;
    this.logWriterProvider = logWriterProvider;
    this.appScopeProvider = appScopeProvider;
    this.mainProvider = mainProvider;
  }

  @Override
  public Scheduler get() {
    // Each call requests fresh values from the three providers before building a scheduler.
    return provideScheduler(module, logWriterProvider.get(), appScopeProvider.get(), mainProvider.get());
  }

  public static ClientLoggerDispatcherModule_ProvideSchedulerFactory create(
      ClientLoggerDispatcherModule module, Provider<LogWriter> logWriterProvider,
      Provider<CoroutineScope> appScopeProvider, Provider<CoroutineDispatcher> mainProvider) {
    return new ClientLoggerDispatcherModule_ProvideSchedulerFactory(module, logWriterProvider, appScopeProvider, mainProvider);
  }

  public static Scheduler provideScheduler(ClientLoggerDispatcherModule instance,
      LogWriter logWriter, CoroutineScope appScope, CoroutineDispatcher main) {
    // Throws instead of returning null when the module's provideScheduler yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduler(logWriter, appScope, main));
  }
}
