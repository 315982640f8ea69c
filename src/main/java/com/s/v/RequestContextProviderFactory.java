/*
 * Dependency-free Dagger factory returning the DefaultRequestContextProvider singleton through
 * ArmadaModule.provideRequestContextProvider.
 */
package com.s.v;

import com.stripe.jvmcore.crpcclient.CrpcClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestContextProviderFactory implements Factory<CrpcClient.CrpcRequestContextProvider> {
  @Override
  public CrpcClient.CrpcRequestContextProvider get() {
    return Preconditions.checkNotNullFromProvides(ArmadaModule.INSTANCE.provideRequestContextProvider());
  }

  public static RequestContextProviderFactory create() {
    // Every create() call returns the one factory held by InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Nested holder class, so the factory instance is created on first use of create().
   */
  static final class InstanceHolder {
    private static final RequestContextProviderFactory INSTANCE = new RequestContextProviderFactory();
  }
}
