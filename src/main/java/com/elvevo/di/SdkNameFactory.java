/*
 * Stateless singleton factory that supplies LoggingModule's fixed log-role string, passing it
 * through the provides-method null check before returning it.
 */
package com.elvevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkNameFactory implements Factory {

    static final class Holder {
        private static final SdkNameFactory INSTANCE = new SdkNameFactory();
    }

    public static SdkNameFactory getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final Object get() {
        return Preconditions.checkNotNullFromProvides(LoggingModule.INSTANCE.provideLogRole());
    }
}
