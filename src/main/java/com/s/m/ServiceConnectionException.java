package com.s.m;

/** The integrity service could not be bound, or the binding timed out. */
public final class ServiceConnectionException extends Exception {
    public ServiceConnectionException(String message) {
        super(message);
    }
}
