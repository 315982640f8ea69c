/*
 * Stateless module, used through one shared instance, whose unscoped provider builds a fresh
 * TerminalReporter from the context, object and config, wrapping the installation UUID in a new
 * ErrorReport.
 */
package com.elvevo.di;

import android.content.Context;

import com.s.w.ErrorReport;
import com.elvevo.core.ReporterConfig;
import com.elvevo.core.TerminalReporter;
import com.stripe.jvmcore.dagger.InstallationUuid;

import dagger.Provides;

@dagger.Module
public final class TerminalModule {
    public static final TerminalModule INSTANCE = new TerminalModule();

    private TerminalModule() {
    }

    @Provides
    public final TerminalReporter provideTerminal(Context context, Object obj, ReporterConfig config, @InstallationUuid String installationUuid) {
        return new TerminalReporter(context, obj, config, new ErrorReport(installationUuid, null, null, 6, null));
    }
}
