package com.stripe.jvmcore.logging.terminal.log

/** Sends collected log entries. */
interface LogUploader {
    fun upload(entries: List<String>)
}
