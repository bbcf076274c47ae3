package app.darwin.survey

import tasks.TaskRunner

class SuspendCallTask(
    private val owner: TaskRunner,
    private val attempt: Int,
) {
    /**
     * Passes the stored attempt number unchanged to the runner.
     */
    suspend fun run() {
        owner.execute(attempt)
    }
}
