package com.billing.tasks;

/** A fresh task token; each one is distinct. */
public final class Token {
}
