/*
 * Dagger factory that fetches an ArmadaApi and a request context provider from its two providers
 * and hands both to ArmadaModule.provideArmadaRepository, which adds the IO dispatcher.
 */
package com.s.v;

import com.app.core.ArmadaRepository;
import com.stripe.jvmcore.crpcclient.CrpcClient;
import com.stripe.proto.api.armada.ArmadaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArmadaRepositoryFactory implements Factory<ArmadaRepository> {
  private final Provider<ArmadaApi> apiProvider;

  /**
   * Resolves the same unqualified binding that the CrpcClient receives.
   */
  private final Provider<CrpcClient.CrpcRequestContextProvider> requestContextProvider;

  private ArmadaRepositoryFactory(Provider<ArmadaApi> apiProvider,
      Provider<CrpcClient.CrpcRequestContextProvider> requestContextProvider) {
    this.apiProvider = apiProvider;
    this.requestContextProvider = requestContextProvider;
  }

  @Override
  public ArmadaRepository get() {
    // Arguments are resolved left to right, the API before the context provider; a null repository
    // makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(
        ArmadaModule.INSTANCE.provideArmadaRepository(apiProvider.get(), requestContextProvider.get()));
  }

  public static ArmadaRepositoryFactory create(Provider<ArmadaApi> apiProvider,
      Provider<CrpcClient.CrpcRequestContextProvider> requestContextProvider) {
    return new ArmadaRepositoryFactory(apiProvider, requestContextProvider);
  }
}
