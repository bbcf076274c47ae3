package storage

import app.engine.query.QueryData
import functions.ErrorCallback

/** A store whose data is read as a stream and changed by a suspending transform. */
interface SuspendRunner {
    fun getData(): QueryData

    suspend fun forwardSuspend(action: ErrorCallback<*, *, *>): Any
}
