package com.stripe.jvmcore.logging.terminal.log

import javax.inject.Inject

/** Hands collected log entries to this device's log. */
class DeviceRoleLogUploader @Inject constructor() : LogUploader {
    private val log = Log.getLogger(DeviceRoleLogUploader::class.java)

    override fun upload(entries: List<String>) = entries.forEach { log.i(it) }
}
