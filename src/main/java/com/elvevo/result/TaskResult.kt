package com.elvevo.result

/** The value a Play services task hands back to the coroutine that awaits it. */
interface TaskResult
