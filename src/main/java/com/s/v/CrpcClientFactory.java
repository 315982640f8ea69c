/*
 * Dagger factory that gathers the OkHttp client, base URL provider, request context provider and
 * log writer from four providers and delegates to ArmadaModule.provideCrpcClient, which assembles
 * them with CrpcClient.Builder.
 */
package com.s.v;

import com.stripe.jvmcore.crpcclient.CrpcClient;
import com.stripe.jvmcore.logwriter.LogWriter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CrpcClientFactory implements Factory<CrpcClient> {
  private final Provider<OkHttpClient> okHttpProvider;

  private final Provider<CrpcClient.BaseUrlProvider> baseUrlProvider;

  private final Provider<CrpcClient.CrpcRequestContextProvider> requestContextProvider;

  private final Provider<LogWriter> logWriterProvider;

  private CrpcClientFactory(Provider<OkHttpClient> okHttpProvider,
      Provider<CrpcClient.BaseUrlProvider> baseUrlProvider,
      Provider<CrpcClient.CrpcRequestContextProvider> requestContextProvider,
      Provider<LogWriter> logWriterProvider) {
    this.okHttpProvider = okHttpProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.requestContextProvider = requestContextProvider;
    this.logWriterProvider = logWriterProvider;
  }

  @Override
  public CrpcClient get() {
    // Each get() resolves all four dependencies in declaration order and builds a new client,
    // since provideCrpcClient is not scoped.
    return Preconditions.checkNotNullFromProvides(ArmadaModule.INSTANCE.provideCrpcClient(okHttpProvider.get(), baseUrlProvider.get(), requestContextProvider.get(), logWriterProvider.get()));
  }

  public static CrpcClientFactory create(Provider<OkHttpClient> okHttpProvider,
      Provider<CrpcClient.BaseUrlProvider> baseUrlProvider,
      Provider<CrpcClient.CrpcRequestContextProvider> requestContextProvider,
      Provider<LogWriter> logWriterProvider) {
    // Argument order must match the constructor, which stores each provider in the matching field.
    return new CrpcClientFactory(okHttpProvider, baseUrlProvider, requestContextProvider, logWriterProvider);
  }
}
