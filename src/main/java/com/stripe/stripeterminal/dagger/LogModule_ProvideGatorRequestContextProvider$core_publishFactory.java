/*
 * Exposes LogModule's Gator request context provider to Dagger, built from the same three inputs
 * as the client-logger binding: a session token provider, application information and a terminal
 * status manager. get() resolves each provider and passes the values to LogModule.INSTANCE, the
 * module's static singleton, so no module instance is held here. The result is checked for null
 * before it is returned.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.jvmcore.crpcclient.CrpcClient;
import com.stripe.jvmcore.crpcclient.interfaces.RpcSessionTokenProvider;
import com.stripe.jvmcore.terminal.appinfo.ApplicationInformation;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogModule_ProvideGatorRequestContextProvider$core_publishFactory implements Factory<CrpcClient.CrpcRequestContextProvider> {
  private final Provider<RpcSessionTokenProvider> rpcSessionTokenProvider;

  private final Provider<ApplicationInformation> appInfoProvider;

  private final Provider<TerminalStatusManager> terminalStatusManagerProvider;

  public LogModule_ProvideGatorRequestContextProvider$core_publishFactory(
      Provider<RpcSessionTokenProvider> rpcSessionTokenProvider,
      Provider<ApplicationInformation> appInfoProvider,
      Provider<TerminalStatusManager> terminalStatusManagerProvider) {
    this.rpcSessionTokenProvider = rpcSessionTokenProvider;
    this.appInfoProvider = appInfoProvider;
    this.terminalStatusManagerProvider = terminalStatusManagerProvider;
  }

  @Override
  public CrpcClient.CrpcRequestContextProvider get() {
    // Each call asks every provider once, in parameter order, and then reuses the static method so
    // both entry points share one code path.
    return provideGatorRequestContextProvider$core_publish(rpcSessionTokenProvider.get(), appInfoProvider.get(), terminalStatusManagerProvider.get());
  }

  public static LogModule_ProvideGatorRequestContextProvider$core_publishFactory create(
      Provider<RpcSessionTokenProvider> rpcSessionTokenProvider,
      Provider<ApplicationInformation> appInfoProvider,
      Provider<TerminalStatusManager> terminalStatusManagerProvider) {
    return new LogModule_ProvideGatorRequestContextProvider$core_publishFactory(rpcSessionTokenProvider, appInfoProvider, terminalStatusManagerProvider);
  }

  public static CrpcClient.CrpcRequestContextProvider provideGatorRequestContextProvider$core_publish(
      RpcSessionTokenProvider rpcSessionTokenProvider, ApplicationInformation appInfo,
      TerminalStatusManager terminalStatusManager) {
    // Throws a NullPointerException instead of returning null when the module method yields null,
    // so a missing context provider fails at injection time.
    return Preconditions.checkNotNullFromProvides(LogModule.INSTANCE.provideGatorRequestContextProvider$core_publish(rpcSessionTokenProvider, appInfo, terminalStatusManager));
  }
}
