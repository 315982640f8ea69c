package com.elvevo.processing

import com.elvevo.kernel.KernelSession

/** Runs the kernel's steps in a session; handed in by the caller of the transaction processor. */
interface TransactionRunner {
    fun run(session: KernelSession): Run

    /** A finished run. */
    interface Run {
        val result: Any?
    }
}
