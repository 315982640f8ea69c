/*
 * Formats messages with String.format in the US locale and writes them to Android's log, at info
 * level or at error level with the throwable.
 */
package com.s.m;

import android.util.Log;

import java.util.Locale;

/** Logs the service binding's steps under one tag. */
public final class ServiceLogger {
    private final String tag;

    public ServiceLogger(String tag) {
        this.tag = tag;
    }

    public void log(String format, Object[] args) {
        Log.i(tag, String.format(Locale.US, format, args));
    }

    public void error(Throwable error, String format, Object[] args) {
        Log.e(tag, String.format(Locale.US, format, args), error);
    }
}
