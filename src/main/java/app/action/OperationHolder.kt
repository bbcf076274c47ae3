package app.action

/** Holds the operation a [BackgroundTask] with offset 0 runs. */
class OperationHolder(val operation: Operation) {

    /** One suspending unit of work; its result is the task's result. */
    fun interface Operation {
        suspend fun execute(): Any?
    }
}
