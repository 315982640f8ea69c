/*
 * Supplies a Boolean network-availability value to Dagger by asking the held
 * NetworkConnectivityModule, given a repository obtained from its provider.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.stripeterminal.internal.common.connectivity.NetworkConnectivityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkConnectivityModule_ProvidesIsNetworkAvailableFactory implements Factory<Boolean> {
  private final NetworkConnectivityModule module;

  private final Provider<NetworkConnectivityRepository> networkConnectivityRepositoryProvider;

  public NetworkConnectivityModule_ProvidesIsNetworkAvailableFactory(
      NetworkConnectivityModule module,
      Provider<NetworkConnectivityRepository> networkConnectivityRepositoryProvider) {
    this.module = module;
    this.networkConnectivityRepositoryProvider = networkConnectivityRepositoryProvider;
  }

  @Override
  public Boolean get() {
    // The static method returns a primitive boolean, autoboxed here to satisfy Factory<Boolean>.
    return providesIsNetworkAvailable(module, networkConnectivityRepositoryProvider.get());
  }

  public static NetworkConnectivityModule_ProvidesIsNetworkAvailableFactory create(
      NetworkConnectivityModule module,
      Provider<NetworkConnectivityRepository> networkConnectivityRepositoryProvider) {
    return new NetworkConnectivityModule_ProvidesIsNetworkAvailableFactory(module, networkConnectivityRepositoryProvider);
  }

  public static boolean providesIsNetworkAvailable(NetworkConnectivityModule instance,
      NetworkConnectivityRepository networkConnectivityRepository) {
    // No null check is applied, unlike the sibling factories, because a primitive boolean cannot
    // be null. The value is computed on each get() call and is not cached by this factory.
    return instance.providesIsNetworkAvailable(networkConnectivityRepository);
  }
}
