/*
 * Stateless Dagger factory for the client-logger request-context provider; a lazily loaded holder
 * keeps one shared factory, and each get asks LoggingModule's shared instance and rejects null.
 */
package com.elvevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientLoggerProviderFactory implements Factory {

    static final class Holder {
        private static final ClientLoggerProviderFactory INSTANCE = new ClientLoggerProviderFactory();
    }

    public static ClientLoggerProviderFactory getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final Object get() {
        return Preconditions.checkNotNullFromProvides(LoggingModule.INSTANCE.provideClientLoggerProvider());
    }
}
