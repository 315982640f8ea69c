package com.stripe.cots.common

/** Follows the state of the cots reader; told when its connection drops without a request. */
interface CotsStatusManager {
    fun unexpectedDisconnect()
}
