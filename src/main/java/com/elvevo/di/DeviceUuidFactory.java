/*
 * Dagger factory for the device UUID string: each get pulls a Context from the injected provider,
 * hands it to LoggingModule.provideDeviceUuid and throws if the result is null.
 */
package com.elvevo.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceUuidFactory implements Factory {
    private final Provider<Context> contextProvider;

    private DeviceUuidFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static DeviceUuidFactory create(Provider<Context> provider) {
        return new DeviceUuidFactory(provider);
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        return Preconditions.checkNotNullFromProvides(LoggingModule.INSTANCE.provideDeviceUuid(context));
    }
}
