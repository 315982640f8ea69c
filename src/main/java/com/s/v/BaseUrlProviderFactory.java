/*
 * Dagger factory that wraps the injected EnvironmentProvider via
 * ArmadaModule.provideBaseUrlProvider, producing a fresh EnvironmentBaseUrlProvider on each get().
 */
package com.s.v;

import com.stripe.jvmcore.crpcclient.CrpcClient;
import com.stripe.jvmcore.environment.EnvironmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseUrlProviderFactory implements Factory<CrpcClient.BaseUrlProvider> {
  private final Provider<EnvironmentProvider> environmentProvider;

  private BaseUrlProviderFactory(Provider<EnvironmentProvider> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public CrpcClient.BaseUrlProvider get() {
    // That provides method is unscoped and this factory keeps no instance, so each call builds a
    // new provider; a null result throws via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(ArmadaModule.INSTANCE.provideBaseUrlProvider(environmentProvider.get()));
  }

  public static BaseUrlProviderFactory create(Provider<EnvironmentProvider> environmentProvider) {
    return new BaseUrlProviderFactory(environmentProvider);
  }
}
