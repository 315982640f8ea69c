/*
 * Supplies the CrpcClient base URL from the current environment's Armada API URL.
 */
package com.s.v;

import com.stripe.jvmcore.crpcclient.CrpcClient;
import com.stripe.jvmcore.environment.EnvironmentProvider;

final class EnvironmentBaseUrlProvider implements CrpcClient.BaseUrlProvider {
    private final EnvironmentProvider environmentProvider;

    public EnvironmentBaseUrlProvider(EnvironmentProvider environmentProvider) {
        this.environmentProvider = environmentProvider;
    }

    @Override
    public String getBaseUrl() {
        // Looks up the environment on every call instead of caching the URL when constructed.
        return environmentProvider.getEnvironment().getArmadaApiUrl();
    }
}
