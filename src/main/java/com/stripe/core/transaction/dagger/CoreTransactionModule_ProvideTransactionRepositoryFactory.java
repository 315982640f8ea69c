/*
 * Supplies a TransactionRepository to a Dagger graph. get pulls a settings repository, a reactive
 * configuration listener and a scheduler from their providers, then passes them to the static
 * provideTransactionRepository, which delegates to the CoreTransactionModule singleton and rejects
 * a null result.
 */
package com.stripe.core.transaction.dagger;

import com.stripe.core.hardware.reactive.emv.ReactiveConfigurationListener;
import com.stripe.core.transaction.SettingsRepository;
import com.stripe.core.transaction.TransactionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class CoreTransactionModule_ProvideTransactionRepositoryFactory implements Factory<TransactionRepository> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ReactiveConfigurationListener> configurationListenerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public CoreTransactionModule_ProvideTransactionRepositoryFactory(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ReactiveConfigurationListener> configurationListenerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.configurationListenerProvider = configurationListenerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public TransactionRepository get() {
    // Each call asks all three providers again, so whether dependencies are shared across calls
    // depends on how those providers are scoped; the argument order matches the module method's
    // parameters.
    return provideTransactionRepository(settingsRepositoryProvider.get(), configurationListenerProvider.get(), ioSchedulerProvider.get());
  }

  /**
   * Only stores the providers without calling them, so no dependency is built until get runs.
   */
  public static CoreTransactionModule_ProvideTransactionRepositoryFactory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ReactiveConfigurationListener> configurationListenerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new CoreTransactionModule_ProvideTransactionRepositoryFactory(settingsRepositoryProvider, configurationListenerProvider, ioSchedulerProvider);
  }

  public static TransactionRepository provideTransactionRepository(
      SettingsRepository settingsRepository, ReactiveConfigurationListener configurationListener,
      Scheduler ioScheduler) {
    // checkNotNullFromProvides throws if the module method returns null, so get never hands back a
    // null repository.
    return Preconditions.checkNotNullFromProvides(CoreTransactionModule.INSTANCE.provideTransactionRepository(settingsRepository, configurationListener, ioScheduler));
  }
}
