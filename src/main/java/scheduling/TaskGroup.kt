package scheduling

import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/** A queue of tasks scheduled on one TaskScheduler; cancelAll drops those not yet done. */
class TaskGroup(@JvmField val scheduler: TaskScheduler) {
    private val futures = ArrayList<Future<*>>()

    @Synchronized
    fun schedule(delayNanos: Long, task: Runnable) {
        futures.removeAll { it.isDone }
        futures.add(scheduler.executor.schedule(task, delayNanos, TimeUnit.NANOSECONDS))
    }

    @Synchronized
    fun cancelAll() {
        for (future in futures) {
            future.cancel(false)
        }
        futures.clear()
    }
}
