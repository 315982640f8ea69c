package com.elvevo.tasks

import com.google.android.gms.tasks.OnCanceledListener
import com.elvevo.result.TaskResult
import kotlinx.coroutines.CancellableContinuation

internal class CancelListener(
    private val continuation: CancellableContinuation<TaskResult>
) : OnCanceledListener {
    override fun onCanceled() {
        continuation.cancel()
    }
}
