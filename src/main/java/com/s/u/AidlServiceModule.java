/*
 * Dagger module building a singleton chain: the injected host is cast to Billing and wrapped in
 * Build, Build constructs Connect, and Connect constructs Dashboard.
 */
package com.s.u;

import com.app.core.AidlServiceHost;
import com.stripe.cots.aidlservice.Build;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public final class AidlServiceModule {
    /**
     * Shared instance the generated factories call, since the constructor is private.
     */
    public static final AidlServiceModule INSTANCE = new AidlServiceModule();

    private AidlServiceModule() {
    }

    @Singleton
    @Provides
    public final com.stripe.cots.aidlservice.Dashboard provideDashboard(com.stripe.cots.aidlservice.Connect connect) {
        return new com.stripe.cots.aidlservice.Dashboard(connect);
    }

    @Singleton
    @Provides
    public final com.stripe.cots.aidlservice.Connect provideConnect(Build build) {
        return new com.stripe.cots.aidlservice.Connect(build);
    }

    @Singleton
    @Provides
    public final Build provideBuild(AidlServiceHost terminal) {
        // Throws ClassCastException unless the bound host also implements Billing.
        return new Build((com.stripe.cots.aidlservice.Billing) terminal);
    }
}
