/*
 * Turns the enabled reader types into the matching CheckCardMode by testing membership of
 * MAGSTRIPE, INSERT and TAP; any other type in the set is ignored.
 */
package com.stripe.core.bbpos.hardware.emv

import com.stripe.bbpos.sdk.CheckCardMode
import com.stripe.jvmcore.hardware.ReaderConfiguration.ReaderType

object CheckCardModeConverter {
    /** The check-card mode that takes exactly the enabled reader types; null when none is enabled. */
    fun toCheckCardMode(types: Set<ReaderType>): CheckCardMode? {
        val swipe = ReaderType.MAGSTRIPE in types
        val insert = ReaderType.INSERT in types
        val tap = ReaderType.TAP in types
        // Order matters: the triple first, then pairs, then singles, or {MAGSTRIPE, TAP} would
        // stop at SWIPE instead of SWIPE_OR_TAP.
        return when {
            swipe && insert && tap -> CheckCardMode.SWIPE_OR_INSERT_OR_TAP
            swipe && insert -> CheckCardMode.SWIPE_OR_INSERT
            swipe && tap -> CheckCardMode.SWIPE_OR_TAP
            insert && tap -> CheckCardMode.INSERT_OR_TAP
            swipe -> CheckCardMode.SWIPE
            insert -> CheckCardMode.INSERT
            tap -> CheckCardMode.TAP
            else -> null
        }
    }
}
