package com.s.m;

import android.util.Log;

/** Logs failed signature checks under its tag. */
public final class VerificationLogger {
    private final String tag;

    public VerificationLogger(String tag) {
        this.tag = tag;
    }

    public void logFailure() {
        Log.w(tag, "Signature verification failed: no signatures");
    }
}
