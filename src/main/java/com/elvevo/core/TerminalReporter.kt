package com.elvevo.core

import android.content.Context
import com.s.w.ErrorReport

/** Reports the terminal's errors under its installation. */
class TerminalReporter(val context: Context, val cipher: Any?, val config: ReporterConfig, val report: ErrorReport)
