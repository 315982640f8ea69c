/*
 * Interface with no members; Scheduler, CrpcClient and the legacy log code each take one.
 */
package com.stripe.jvmcore.logwriter

interface LogWriter
