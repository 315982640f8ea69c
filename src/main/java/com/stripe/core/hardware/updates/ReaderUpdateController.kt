/*
 * Declares a single call that asks for a check for reader updates.
 */
package com.stripe.core.hardware.updates

interface ReaderUpdateController {
    fun checkForUpdates()
}
