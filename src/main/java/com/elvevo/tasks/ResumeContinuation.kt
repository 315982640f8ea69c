package com.elvevo.tasks

import com.elvevo.result.TaskResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class ResumeContinuation(
    private val continuation: CancellableContinuation<TaskResult>
) : (TaskResult) -> Unit {

    override fun invoke(result: TaskResult) {
        continuation.resume(result)
    }
}
