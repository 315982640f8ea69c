/*
 * Supplies two request-context providers from one shared instance. Both methods take the same
 * three arguments and use none of them. Each returns a fresh anonymous provider whose body adds
 * nothing, so every call yields a new object.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.jvmcore.crpcclient.CrpcClient;
import com.stripe.jvmcore.crpcclient.interfaces.RpcSessionTokenProvider;
import com.stripe.jvmcore.terminal.appinfo.ApplicationInformation;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;

/** Request-context providers of the CRPC clients; the method names are those the core module exports. */
public final class LogModule {
    /**
     * The sole instance, since the private constructor allows no other.
     */
    public static final LogModule INSTANCE = new LogModule();

    private LogModule() {
    }

    public CrpcClient.CrpcRequestContextProvider provideClientLoggerRequestContextProvider$core_publish(
            RpcSessionTokenProvider rpcSessionTokenProvider, ApplicationInformation appInfo,
            TerminalStatusManager terminalStatusManager) {
        return new CrpcClient.CrpcRequestContextProvider() { };
    }

    public CrpcClient.CrpcRequestContextProvider provideGatorRequestContextProvider$core_publish(
            RpcSessionTokenProvider rpcSessionTokenProvider, ApplicationInformation appInfo,
            TerminalStatusManager terminalStatusManager) {
        // Identical to the client-logger provider: the arguments are ignored here too.
        return new CrpcClient.CrpcRequestContextProvider() { };
    }
}
