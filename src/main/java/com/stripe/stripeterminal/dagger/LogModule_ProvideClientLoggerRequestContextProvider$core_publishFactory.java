/*
 * Exposes LogModule's client-logger request context provider to Dagger. get() resolves a session
 * token provider, application information and a terminal status manager, then hands them to
 * LogModule.INSTANCE and returns its result. No module field is stored, because the module is
 * reached through its static INSTANCE singleton. A null result from the module is rejected rather
 * than injected.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.jvmcore.crpcclient.CrpcClient;
import com.stripe.jvmcore.crpcclient.interfaces.RpcSessionTokenProvider;
import com.stripe.jvmcore.terminal.appinfo.ApplicationInformation;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogModule_ProvideClientLoggerRequestContextProvider$core_publishFactory implements Factory<CrpcClient.CrpcRequestContextProvider> {
  private final Provider<RpcSessionTokenProvider> rpcSessionTokenProvider;

  private final Provider<ApplicationInformation> appInfoProvider;

  private final Provider<TerminalStatusManager> terminalStatusManagerProvider;

  public LogModule_ProvideClientLoggerRequestContextProvider$core_publishFactory(
      Provider<RpcSessionTokenProvider> rpcSessionTokenProvider,
      Provider<ApplicationInformation> appInfoProvider,
      Provider<TerminalStatusManager> terminalStatusManagerProvider) {
    this.rpcSessionTokenProvider = rpcSessionTokenProvider;
    this.appInfoProvider = appInfoProvider;
    this.terminalStatusManagerProvider = terminalStatusManagerProvider;
  }

  @Override
  public CrpcClient.CrpcRequestContextProvider get() {
    // Resolves the three providers in parameter order, then delegates to the static method so the
    // null check runs on both the provider path and the direct path.
    return provideClientLoggerRequestContextProvider$core_publish(rpcSessionTokenProvider.get(), appInfoProvider.get(), terminalStatusManagerProvider.get());
  }

  public static LogModule_ProvideClientLoggerRequestContextProvider$core_publishFactory create(
      Provider<RpcSessionTokenProvider> rpcSessionTokenProvider,
      Provider<ApplicationInformation> appInfoProvider,
      Provider<TerminalStatusManager> terminalStatusManagerProvider) {
    return new LogModule_ProvideClientLoggerRequestContextProvider$core_publishFactory(rpcSessionTokenProvider, appInfoProvider, terminalStatusManagerProvider);
  }

  public static CrpcClient.CrpcRequestContextProvider provideClientLoggerRequestContextProvider$core_publish(
      RpcSessionTokenProvider rpcSessionTokenProvider, ApplicationInformation appInfo,
      TerminalStatusManager terminalStatusManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers of this CrpcRequestContextProvider binding never receive null.
    return Preconditions.checkNotNullFromProvides(LogModule.INSTANCE.provideClientLoggerRequestContextProvider$core_publish(rpcSessionTokenProvider, appInfo, terminalStatusManager));
  }
}
