// OkHttp's RealConnectionPool under a short name with renamed fields: c is the cleanup task
// queue and e the pooled connections. The pool keeps at most maxIdleConnections idle
// connections, each for keepAliveDuration.
package kq

import scheduling.TaskGroup
import scheduling.TaskScheduler
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

class l_2(taskRunner: TaskScheduler, @JvmField val maxIdleConnections: Int, keepAliveDuration: Long, timeUnit: TimeUnit) {
    @JvmField
    val keepAliveDurationNs: Long = timeUnit.toNanos(keepAliveDuration)

    @JvmField
    val c: TaskGroup = taskRunner.newQueue()

    @JvmField
    val e: ConcurrentLinkedQueue<k_2> = ConcurrentLinkedQueue()

    init {
        require(keepAliveDuration > 0L) { "keepAliveDuration <= 0: $keepAliveDuration" }
    }
}
