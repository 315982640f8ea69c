/*
 * Declares one suspending call that runs a kernel transaction and returns its outcome.
 */
package com.elvevo.api

import com.elvevo.billing.Parameters
import com.elvevo.data.TransactionData
import com.s.w.TransactionOutcome

/** Runs one kernel transaction. */
interface TransactionProcessor {
    suspend fun process(data: TransactionData, parameters: Parameters): TransactionOutcome
}
