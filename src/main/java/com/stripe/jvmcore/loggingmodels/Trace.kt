/*
 * Trace with a nested Context made of a serial number, a session id and an action id.
 */
package com.stripe.jvmcore.loggingmodels

/** A started trace. */
class Trace {
    data class Context(val serialNumber: String?, val sessionId: String?, val actionId: String?)
}
