/*
 * Dagger factory that, on each get(), fetches the host from its provider and passes it to
 * AidlServiceModule.provideBuild on the shared module instance.
 */
package com.s.u;

import com.app.core.AidlServiceHost;
import com.stripe.cots.aidlservice.Build;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuildFactory implements Factory<Build> {
    private final Provider<AidlServiceHost> terminalProvider;

    private BuildFactory(Provider<AidlServiceHost> terminalProvider) {
        this.terminalProvider = terminalProvider;
    }

    public static BuildFactory create(Provider<AidlServiceHost> terminalProvider) {
        return new BuildFactory(terminalProvider);
    }

    @Override
    public Build get() {
        // checkNotNullFromProvides turns a null result into an exception instead of returning it.
        return (Build) Preconditions.checkNotNullFromProvides(AidlServiceModule.INSTANCE.provideBuild(terminalProvider.get()));
    }
}
