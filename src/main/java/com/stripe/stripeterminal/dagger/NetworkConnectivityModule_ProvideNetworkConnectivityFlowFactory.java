/*
 * Supplies a Flow<Boolean> of network connectivity to Dagger. It calls
 * provideNetworkConnectivityFlow on a held NetworkConnectivityModule, passing a repository
 * resolved from its provider. The module instance is given at construction and reused for every
 * get() call, unlike factories that reach an object module through INSTANCE.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.stripeterminal.internal.common.connectivity.NetworkConnectivityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

public final class NetworkConnectivityModule_ProvideNetworkConnectivityFlowFactory implements Factory<Flow<Boolean>> {
  private final NetworkConnectivityModule module;

  private final Provider<NetworkConnectivityRepository> networkConnectivityRepositoryProvider;

  public NetworkConnectivityModule_ProvideNetworkConnectivityFlowFactory(
      NetworkConnectivityModule module,
      Provider<NetworkConnectivityRepository> networkConnectivityRepositoryProvider) {
    this.module = module;
    this.networkConnectivityRepositoryProvider = networkConnectivityRepositoryProvider;
  }

  @Override
  public Flow<Boolean> get() {
    // The repository is resolved on each call; this factory caches neither it nor the resulting
    // flow.
    return provideNetworkConnectivityFlow(module, networkConnectivityRepositoryProvider.get());
  }

  public static NetworkConnectivityModule_ProvideNetworkConnectivityFlowFactory create(
      NetworkConnectivityModule module,
      Provider<NetworkConnectivityRepository> networkConnectivityRepositoryProvider) {
    return new NetworkConnectivityModule_ProvideNetworkConnectivityFlowFactory(module, networkConnectivityRepositoryProvider);
  }

  public static Flow<Boolean> provideNetworkConnectivityFlow(NetworkConnectivityModule instance,
      NetworkConnectivityRepository networkConnectivityRepository) {
    // A null flow from the module throws a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkConnectivityFlow(networkConnectivityRepository));
  }
}
