/*
 * Reports an unexpected disconnect to the shared status manager, if one is set.
 */
package com.s.w

object DisconnectAction : () -> Unit {
        override fun invoke() {
            CotsExecutors.statusManager?.unexpectedDisconnect()
        }
    }
