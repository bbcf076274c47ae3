package flags

import java.util.concurrent.atomic.AtomicBoolean

/** Whether the drawing engine is running a session; false until one is marked started. */
object EngineState {
    @JvmField
    val running = AtomicBoolean(false)
}
