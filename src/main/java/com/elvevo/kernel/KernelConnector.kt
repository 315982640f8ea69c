package com.elvevo.kernel

import android.content.Context

/** Opens kernel sessions for the app of [context]. */
class KernelConnector private constructor(val context: Context) {
    fun open(channel: CardChannel): KernelSession = KernelSession(channel)

    companion object {
        @JvmStatic
        fun create(context: Context): KernelConnector = KernelConnector(context.applicationContext ?: context)
    }
}
