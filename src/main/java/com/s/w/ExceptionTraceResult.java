/*
 * Trace result whose outcome is FAILURE when an exception is given and SUCCESS when it is null.
 */
package com.s.w;

import com.stripe.jvmcore.loggingmodels.ApplicationTraceResult;

public final class ExceptionTraceResult extends ApplicationTraceResult {

    public ExceptionTraceResult(Exception exception) {
        super(exception != null ? ApplicationTraceOutcome.FAILURE : ApplicationTraceOutcome.SUCCESS, exception, null, null, 12, null);
    }
}
