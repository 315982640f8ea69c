/*
 * Dagger factory for the object from InstallationModule.provideCipherObject: each get calls the
 * bound module and passes the result through the provides-method null check, so a null result
 * throws instead of being injected.
 */
package com.elvevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CipherObjectFactory implements Factory<Object> {
    private final InstallationModule module;

    private CipherObjectFactory(InstallationModule module) {
        this.module = module;
    }

    public static CipherObjectFactory create(InstallationModule module) {
        return new CipherObjectFactory(module);
    }

    @Override
    public final Object get() {
        return Preconditions.checkNotNullFromProvides(this.module.provideCipherObject());
    }
}
