// Stand-in for the measurement SDK's internal client under a short name (analytics is not served
// here): a is its log tag, e the registered listeners as (listener, wrapper) pairs, h the measurement
// service (none here, so registration always takes the queued path), and e(task) runs a queued task.
package com.google.android.gms.internal.measurement

import android.util.Pair
import java.util.concurrent.Executors

class f1_2 {
    @JvmField
    val a: String = "FA"

    @JvmField
    val e: MutableList<Pair<*, *>> = ArrayList()

    /** The remote measurement service; analytics runs nowhere here, so there is none. */
    @JvmField
    val h: Service? = null

    /** The wrappers that events are handed to. */
    @JvmField
    val listeners: MutableList<d1_2> = ArrayList()

    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "measurement").apply { isDaemon = true }
    }

    /** Queues the task on the client's own thread. */
    fun e(task: Runnable) {
        executor.execute(task)
    }

    interface Service {
        fun registerOnMeasurementEventListener(listener: d1_2)
    }
}
