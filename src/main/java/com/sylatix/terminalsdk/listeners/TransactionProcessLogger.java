package com.sylatix.terminalsdk.listeners;

/**
 * Handed in by the library's caller; the library keeps it and calls none of its members.
 */
public interface TransactionProcessLogger {
}
