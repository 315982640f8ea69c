package com.stripe.bbpos.sdk

/** Which ways of presenting a card the reader accepts. */
enum class CheckCardMode { SWIPE, INSERT, TAP, SWIPE_OR_INSERT, SWIPE_OR_TAP, INSERT_OR_TAP, SWIPE_OR_INSERT_OR_TAP }
