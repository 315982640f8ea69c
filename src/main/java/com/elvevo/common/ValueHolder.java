package com.elvevo.common;

/** Holds one value. */
public interface ValueHolder {
    Object getValue();
}
