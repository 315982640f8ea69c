/*
 * Dagger factory that exposes a DeviceRoleLogUploader as a LogUploader: each get fetches the
 * uploader from its provider, passes it through LoggingModule.provideLogUploader, which returns it
 * unchanged, and throws if the result is null.
 */
package com.elvevo.di;

import com.stripe.jvmcore.logging.terminal.log.DeviceRoleLogUploader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogUploaderFactory implements Factory {
    private final Provider<DeviceRoleLogUploader> uploaderProvider;

    private LogUploaderFactory(Provider<DeviceRoleLogUploader> provider) {
        this.uploaderProvider = provider;
    }

    public static LogUploaderFactory create(Provider<DeviceRoleLogUploader> provider) {
        return new LogUploaderFactory(provider);
    }

    @Override
    public final Object get() {
        DeviceRoleLogUploader deviceRoleLogUploader = this.uploaderProvider.get();
        return Preconditions.checkNotNullFromProvides(LoggingModule.INSTANCE.provideLogUploader(deviceRoleLogUploader));
    }
}
