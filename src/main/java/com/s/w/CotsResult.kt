package com.s.w

/** The outcome a cots operation publishes to whoever awaits it. */
class CotsResult(val success: Boolean, val error: Exception? = null)
