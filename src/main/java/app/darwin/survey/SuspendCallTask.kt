package app.darwin.survey

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tasks.TaskRunner

class SuspendCallTask(
    private val owner: TaskRunner,
    private val attempt: Int,
) : suspend (CoroutineScope) -> Unit {

    /** The form the survey's scroll actions launch; the completion and mode are not kept. */
    constructor(owner: TaskRunner, attempt: Int, completion: Continuation<*>?, mode: Int) : this(owner, attempt)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Passes the stored attempt number unchanged to the runner.
     */
    suspend fun run() {
        owner.execute(attempt)
    }
}
