/*
 * Builds DefaultOfflineConfigHelper instances for Dagger from three providers: a settings
 * repository, an offline repository and an offline listener. get() resolves all three providers on
 * each call and passes the results, in that order, to the helper's constructor. The static
 * newInstance lets a caller that already holds the three dependencies skip the providers entirely.
 */
package com.stripe.offlinemode.helpers;

import com.stripe.core.transaction.SettingsRepository;
import com.stripe.offlinemode.storage.OfflineRepository;
import com.stripe.stripeterminal.internal.common.callable.ProxyOfflineListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultOfflineConfigHelper_Factory implements Factory<DefaultOfflineConfigHelper> {
  /**
   * Kept as a provider rather than resolved up front, so the dependency is only obtained when
   * get() runs.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<OfflineRepository> offlineRepositoryProvider;

  private final Provider<ProxyOfflineListener> proxyOfflineListenerProvider;

  public DefaultOfflineConfigHelper_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<ProxyOfflineListener> proxyOfflineListenerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.proxyOfflineListenerProvider = proxyOfflineListenerProvider;
  }

  @Override
  public DefaultOfflineConfigHelper get() {
    // Argument order must match the DefaultOfflineConfigHelper constructor; the three providers
    // are asked left to right before the helper is built.
    return newInstance(settingsRepositoryProvider.get(), offlineRepositoryProvider.get(), proxyOfflineListenerProvider.get());
  }

  public static DefaultOfflineConfigHelper_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<ProxyOfflineListener> proxyOfflineListenerProvider) {
    // Static entry point that does the same as the public constructor.
    return new DefaultOfflineConfigHelper_Factory(settingsRepositoryProvider, offlineRepositoryProvider, proxyOfflineListenerProvider);
  }

  public static DefaultOfflineConfigHelper newInstance(SettingsRepository settingsRepository,
      OfflineRepository offlineRepository, ProxyOfflineListener proxyOfflineListener) {
    return new DefaultOfflineConfigHelper(settingsRepository, offlineRepository, proxyOfflineListener);
  }
}
