package com.stripe.jvmcore.loggingmodels;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** A timed operation of one service, started in the log and ended with an ApplicationTraceResult. */
public class ApplicationTrace {
    public final String service;
    public final String name;
    public final Map<String, String> tags;

    public ApplicationTrace(String service, String name, Map<String, String> tags) {
        this.service = service;
        this.name = name;
        this.tags = tags;
    }

    /** Kotlin's default-argument form: bit 4 of mask leaves the tags unset (null). */
    public ApplicationTrace(String service, String name, Map<String, String> tags, int mask, DefaultConstructorMarker marker) {
        this(service, name, (mask & 4) != 0 ? null : tags);
    }
}
