package storage

import app.engine.query.QueryData
/** A store whose data is read as a stream and changed by a suspending transform. */
interface SuspendRunner {
    fun getData(): QueryData

    suspend fun forwardSuspend(action: Function2<*, *, *>): Any
}
