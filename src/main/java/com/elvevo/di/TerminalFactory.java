/*
 * Dagger factory for a TerminalReporter built by TerminalModule. It holds four providers, for the
 * Context, an untyped object, the reporter configuration and the string passed on as the
 * installation UUID. On each get it draws one value from each provider in that order and then
 * delegates, so every call yields a new reporter; a null result from the module throws.
 */
package com.elvevo.di;

import android.content.Context;

import com.elvevo.core.ReporterConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TerminalFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<Object> objectProvider;
    private final Provider<ReporterConfig> configProvider;
    private final Provider<String> stringProvider;

    private TerminalFactory(Provider<Context> provider, Provider<Object> provider2, Provider<ReporterConfig> provider3, Provider<String> provider4) {
        this.contextProvider = provider;
        this.objectProvider = provider2;
        this.configProvider = provider3;
        this.stringProvider = provider4;
    }

    public static TerminalFactory create(Provider<Context> provider, Provider<Object> provider2, Provider<ReporterConfig> provider3, Provider<String> provider4) {
        return new TerminalFactory(provider, provider2, provider3, provider4);
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        Object obj = this.objectProvider.get();
        ReporterConfig config = this.configProvider.get();
        String str = this.stringProvider.get();
        return Preconditions.checkNotNullFromProvides(TerminalModule.INSTANCE.provideTerminal(context, obj, config, str));
    }
}
