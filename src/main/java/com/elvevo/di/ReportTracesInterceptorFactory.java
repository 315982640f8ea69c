/*
 * Stateless factory kept in a lazily loaded holder singleton; each get asks LoggingModule for a
 * report-traces interceptor and throws if the result is null.
 */
package com.elvevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportTracesInterceptorFactory implements Factory {

    static final class Holder {
        private static final ReportTracesInterceptorFactory INSTANCE = new ReportTracesInterceptorFactory();
    }

    public static ReportTracesInterceptorFactory getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final Object get() {
        return Preconditions.checkNotNullFromProvides(LoggingModule.INSTANCE.provideReportTracesInterceptor());
    }
}
