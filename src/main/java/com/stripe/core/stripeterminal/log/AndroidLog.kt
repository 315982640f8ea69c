/*
 * Forwards an info-level message and its tag unchanged to Android's Log.i.
 */
package com.stripe.core.stripeterminal.log

object AndroidLog {
    fun i(tag: String, message: String) {
        android.util.Log.i(tag, message)
    }
}
