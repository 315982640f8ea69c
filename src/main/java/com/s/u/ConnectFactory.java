/*
 * Dagger factory that, per get(), obtains a Build from its provider and passes it to
 * AidlServiceModule.provideConnect, yielding a new Connect on each call.
 */
package com.s.u;

import com.stripe.cots.aidlservice.Build;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectFactory implements Factory<com.stripe.cots.aidlservice.Connect> {
    private final Provider<Build> buildProvider;

    private ConnectFactory(Provider<Build> buildProvider) {
        this.buildProvider = buildProvider;
    }

    public static ConnectFactory create(Provider<Build> buildProvider) {
        return new ConnectFactory(buildProvider);
    }

    @Override
    public com.stripe.cots.aidlservice.Connect get() {
        // Each get() also calls buildProvider.get(), so a Build is created anew unless that
        // provider caches it.
        return (com.stripe.cots.aidlservice.Connect) Preconditions.
                checkNotNullFromProvides(AidlServiceModule.INSTANCE.provideConnect(buildProvider.get()));
    }
}
