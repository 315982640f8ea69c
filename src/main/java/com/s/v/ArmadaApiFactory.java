/*
 * Dagger factory producing ArmadaApi by fetching a CrpcClient and delegating to
 * ArmadaModule.provideArmadaApi, which constructs the implementation reflectively.
 */
package com.s.v;

import com.stripe.jvmcore.crpcclient.CrpcClient;
import com.stripe.proto.api.armada.ArmadaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArmadaApiFactory implements Factory<ArmadaApi> {
  private final Provider<CrpcClient> clientProvider;

  private ArmadaApiFactory(Provider<CrpcClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public ArmadaApi get() {
    // Touching ArmadaModule.INSTANCE first runs its static initializer, which loads the byte table
    // that provideArmadaApi reads.
    return Preconditions.checkNotNullFromProvides(ArmadaModule.INSTANCE.provideArmadaApi(clientProvider.get()));
  }

  public static ArmadaApiFactory create(Provider<CrpcClient> clientProvider) {
    return new ArmadaApiFactory(clientProvider);
  }
}
