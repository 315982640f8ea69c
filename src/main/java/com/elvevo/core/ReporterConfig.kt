package com.elvevo.core

/** Settings of the terminal reporter. */
class ReporterConfig(val enabled: Boolean = true)
