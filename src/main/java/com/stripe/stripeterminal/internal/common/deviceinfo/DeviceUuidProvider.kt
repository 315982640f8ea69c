package com.stripe.stripeterminal.internal.common.deviceinfo

import android.content.Context
import java.util.UUID

private const val PREFS = "com.stripe.terminal.device"
private const val KEY = "device_uuid"

/** The device's UUID: made once, then kept in the app's preferences. */
fun getDeviceUuid(context: Context): String {
    val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    return prefs.getString(KEY, null) ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY, it).apply() }
}
