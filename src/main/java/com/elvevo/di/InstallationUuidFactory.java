/*
 * Dagger factory for the installation UUID: each get first obtains the object from the injected
 * provider, then has the bound InstallationModule read the UUID from it, and rejects a null result
 * through the provides-method null check.
 */
package com.elvevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstallationUuidFactory implements Factory {
    private final InstallationModule module;
    private final Provider<Object> objectProvider;

    private InstallationUuidFactory(InstallationModule module, Provider<Object> provider) {
        this.module = module;
        this.objectProvider = provider;
    }

    public static InstallationUuidFactory create(InstallationModule module, Provider<Object> provider) {
        return new InstallationUuidFactory(module, provider);
    }

    @Override
    public final Object get() {
        Object obj = this.objectProvider.get();
        return Preconditions.checkNotNullFromProvides(this.module.provideInstallationUuid(obj));
    }
}
