package com.sylatix.terminalsdk.listeners;

import java.io.InputStream;

/**
 * Handed in by the library's caller: gives the content of a named resource, or null.
 */
public interface ResourceProvider {

    InputStream getResource(String name);
}
