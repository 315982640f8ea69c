/*
 * Interface with no members; LegacyLogInitializer takes one and exposes it.
 */
package com.stripe.jvmcore.logging.terminal.log

interface LogFlusher
