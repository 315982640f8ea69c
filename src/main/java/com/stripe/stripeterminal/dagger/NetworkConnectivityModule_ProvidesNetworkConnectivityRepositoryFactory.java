/*
 * Binds the NetworkConnectivityRepository interface for Dagger. It takes a
 * DefaultNetworkConnectivityRepository from its provider and passes it through the held
 * NetworkConnectivityModule's providesNetworkConnectivityRepository method. Injection points that
 * ask for the interface therefore receive whatever that module method returns for the concrete
 * default type, checked for null first.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.stripeterminal.internal.common.connectivity.DefaultNetworkConnectivityRepository;
import com.stripe.stripeterminal.internal.common.connectivity.NetworkConnectivityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkConnectivityModule_ProvidesNetworkConnectivityRepositoryFactory implements Factory<NetworkConnectivityRepository> {
  private final NetworkConnectivityModule module;

  /**
   * Typed to the concrete class, while the factory itself produces the interface type.
   */
  private final Provider<DefaultNetworkConnectivityRepository> defaultNetworkConnectivityRepositoryProvider;

  public NetworkConnectivityModule_ProvidesNetworkConnectivityRepositoryFactory(
      NetworkConnectivityModule module,
      Provider<DefaultNetworkConnectivityRepository> defaultNetworkConnectivityRepositoryProvider) {
    this.module = module;
    this.defaultNetworkConnectivityRepositoryProvider = defaultNetworkConnectivityRepositoryProvider;
  }

  @Override
  public NetworkConnectivityRepository get() {
    // This factory keeps no cached result, so each get() repeats both the provider lookup and the
    // module call.
    return providesNetworkConnectivityRepository(module, defaultNetworkConnectivityRepositoryProvider.get());
  }

  public static NetworkConnectivityModule_ProvidesNetworkConnectivityRepositoryFactory create(
      NetworkConnectivityModule module,
      Provider<DefaultNetworkConnectivityRepository> defaultNetworkConnectivityRepositoryProvider) {
    return new NetworkConnectivityModule_ProvidesNetworkConnectivityRepositoryFactory(module, defaultNetworkConnectivityRepositoryProvider);
  }

  public static NetworkConnectivityRepository providesNetworkConnectivityRepository(
      NetworkConnectivityModule instance,
      DefaultNetworkConnectivityRepository defaultNetworkConnectivityRepository) {
    // Throws a NullPointerException if the module returns null, so the interface binding is never
    // injected as null.
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkConnectivityRepository(defaultNetworkConnectivityRepository));
  }
}
