package com.stripe.core.aidlrpcserver

import java.util.concurrent.atomic.AtomicLong

object AidlRpcUtils {
    private val lastId = AtomicLong(System.currentTimeMillis())

    /** A new request id, never 0 (0 means unset). */
    fun requestId(): Long {
        var id = lastId.incrementAndGet()
        while (id == 0L) id = lastId.incrementAndGet()
        return id
    }
}
