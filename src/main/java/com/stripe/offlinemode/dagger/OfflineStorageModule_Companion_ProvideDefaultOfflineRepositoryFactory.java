/*
 * Supplies an OfflineRepository to Dagger by pulling an API level checker, an
 * unsupported-repository instance and a DefaultOfflineRepositoryFactory from their providers. It
 * then hands all three to OfflineStorageModule.Companion.provideDefaultOfflineRepository, which
 * chooses the repository, and rejects a null result. The static method lets callers run the same
 * choice with dependencies they already hold.
 */
package com.stripe.offlinemode.dagger;

import com.stripe.offlinemode.helpers.OfflineApiLevelChecker;
import com.stripe.offlinemode.storage.OfflineRepository;
import com.stripe.offlinemode.storage.UnsupportedOfflineRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfflineStorageModule_Companion_ProvideDefaultOfflineRepositoryFactory implements Factory<OfflineRepository> {
  /**
   * Kept as providers rather than instances so that nothing is resolved until get() runs; the same
   * holds for the two fields below.
   */
  private final Provider<OfflineApiLevelChecker> offlineApiLevelCheckerProvider;

  private final Provider<UnsupportedOfflineRepository> unsupportedOfflineRepositoryProvider;

  private final Provider<DefaultOfflineRepositoryFactory> defaultOfflineRepositoryFactoryProvider;

  public OfflineStorageModule_Companion_ProvideDefaultOfflineRepositoryFactory(
      Provider<OfflineApiLevelChecker> offlineApiLevelCheckerProvider,
      Provider<UnsupportedOfflineRepository> unsupportedOfflineRepositoryProvider,
      Provider<DefaultOfflineRepositoryFactory> defaultOfflineRepositoryFactoryProvider) {
    // The constructor only stores the providers and calls none of them, so building this factory
    // never triggers any dependency graph work.
    this.offlineApiLevelCheckerProvider = offlineApiLevelCheckerProvider;
    this.unsupportedOfflineRepositoryProvider = unsupportedOfflineRepositoryProvider;
    this.defaultOfflineRepositoryFactoryProvider = defaultOfflineRepositoryFactoryProvider;
  }

  @Override
  public OfflineRepository get() {
    // Every get() call asks each provider again and does no caching of its own, so whether callers
    // share one repository depends on the providers passed in. Arguments are evaluated left to
    // right, so if an earlier provider throws, the later ones are never called.
    return provideDefaultOfflineRepository(offlineApiLevelCheckerProvider.get(), unsupportedOfflineRepositoryProvider.get(), defaultOfflineRepositoryFactoryProvider.get());
  }

  /**
   * Same as the constructor; exists so callers can wire the factory through a static method.
   */
  public static OfflineStorageModule_Companion_ProvideDefaultOfflineRepositoryFactory create(
      Provider<OfflineApiLevelChecker> offlineApiLevelCheckerProvider,
      Provider<UnsupportedOfflineRepository> unsupportedOfflineRepositoryProvider,
      Provider<DefaultOfflineRepositoryFactory> defaultOfflineRepositoryFactoryProvider) {
    return new OfflineStorageModule_Companion_ProvideDefaultOfflineRepositoryFactory(offlineApiLevelCheckerProvider, unsupportedOfflineRepositoryProvider, defaultOfflineRepositoryFactoryProvider);
  }

  public static OfflineRepository provideDefaultOfflineRepository(
      OfflineApiLevelChecker offlineApiLevelChecker,
      UnsupportedOfflineRepository unsupportedOfflineRepository,
      DefaultOfflineRepositoryFactory defaultOfflineRepositoryFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // every caller of get() either receives a non-null repository or sees that exception.
    return Preconditions.checkNotNullFromProvides(OfflineStorageModule.Companion.provideDefaultOfflineRepository(offlineApiLevelChecker, unsupportedOfflineRepository, defaultOfflineRepositoryFactory));
  }
}
