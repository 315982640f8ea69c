/*
 * Stateless factory for the observability interceptor from LoggingModule; unlike its siblings it
 * skips the null check, so the module's null result reaches the caller.
 */
package com.elvevo.di;

import dagger.internal.Factory;

public final class ConfigFactory implements Factory {

    static final class Holder {
        private static final ConfigFactory INSTANCE = new ConfigFactory();
    }

    public static ConfigFactory getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final Object get() {
        return LoggingModule.INSTANCE.provideObservabilityInterceptor();
    }
}
