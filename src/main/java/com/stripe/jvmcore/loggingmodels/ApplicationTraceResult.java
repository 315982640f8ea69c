package com.stripe.jvmcore.loggingmodels;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** How an ApplicationTrace ended. */
public class ApplicationTraceResult {
    public final ApplicationTraceOutcome outcome;
    public final Exception exception;
    public final String errorCode;
    public final Map<String, String> tags;

    public ApplicationTraceResult(ApplicationTraceOutcome outcome, Exception exception, String errorCode, Map<String, String> tags) {
        this.outcome = outcome;
        this.exception = exception;
        this.errorCode = errorCode;
        this.tags = tags;
    }

    /** Kotlin's default-argument form: bits 4 and 8 of mask leave the error code and the tags unset (null). */
    public ApplicationTraceResult(ApplicationTraceOutcome outcome, Exception exception, String errorCode, Map<String, String> tags,
            int mask, DefaultConstructorMarker marker) {
        this(outcome, exception, (mask & 4) != 0 ? null : errorCode, (mask & 8) != 0 ? null : tags);
    }

    public enum ApplicationTraceOutcome { SUCCESS, FAILURE }
}
