package scheduling

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/** Runs the tasks of its queues on a shared pool of daemon threads. */
class TaskScheduler(@JvmField val executor: ScheduledExecutorService) {

    fun newQueue(): TaskGroup = TaskGroup(this)

    companion object {
        @JvmField
        val shared = TaskScheduler(Executors.newScheduledThreadPool(1) { runnable ->
            Thread(runnable, "TaskScheduler").apply { isDaemon = true }
        })
    }
}
