package com.stripe.jvmcore.batchdispatcher

import com.stripe.jvmcore.logwriter.LogWriter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/** Schedules the batched dispatch of log writes. */
class Scheduler(val logWriter: LogWriter, val appScope: CoroutineScope, val dispatcher: CoroutineDispatcher)
