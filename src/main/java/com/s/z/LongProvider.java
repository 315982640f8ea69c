package com.s.z;

/**
 * The interface Long provider.
 */
public interface LongProvider {

    /**
     * Get long.
     *
     * @return the long
     */
    long get();
}
