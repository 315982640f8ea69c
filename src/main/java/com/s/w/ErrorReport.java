package com.s.w;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** What an error report names: the installation it comes from, and optionally a code and a message. */
public final class ErrorReport {
    public final String installationId;
    public final String code;
    public final String message;

    public ErrorReport(String installationId, String code, String message) {
        this.installationId = installationId;
        this.code = code;
        this.message = message;
    }

    /** Kotlin's default-argument form: bits 2 and 4 of mask leave code and message unset (null). */
    public ErrorReport(String installationId, String code, String message, int mask, DefaultConstructorMarker marker) {
        this(installationId, (mask & 2) != 0 ? null : code, (mask & 4) != 0 ? null : message);
    }
}
