/*
 * Dagger factory that resolves a Connect through its provider and passes it to
 * AidlServiceModule.provideDashboard, rejecting a null result.
 */
package com.s.u;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardFactory implements Factory<com.stripe.cots.aidlservice.Dashboard> {
    private final Provider<com.stripe.cots.aidlservice.Connect> connectProvider;

    private DashboardFactory(Provider<com.stripe.cots.aidlservice.Connect> connectProvider) {
        this.connectProvider = connectProvider;
    }

    public static DashboardFactory create(Provider<com.stripe.cots.aidlservice.Connect> connectProvider) {
        return new DashboardFactory(connectProvider);
    }

    @Override
    public com.stripe.cots.aidlservice.Dashboard get() {
        // The Connect, and through it the Build and the host, is resolved before provideDashboard
        // runs.
        return (com.stripe.cots.aidlservice.Dashboard) Preconditions.
                checkNotNullFromProvides(AidlServiceModule.INSTANCE.provideDashboard(connectProvider.get()));
    }
}
