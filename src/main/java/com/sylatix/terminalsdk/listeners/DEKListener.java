package com.sylatix.terminalsdk.listeners;

import com.sylatix.terminalsdk.utility.ByteArrayWrapper;

/**
 * Receives a Data Exchange Kernel signal; the answer goes back through the given DETListener.
 */
public interface DEKListener {

    void dekSignal(ByteArrayWrapper dek, DETListener detListener);
}
