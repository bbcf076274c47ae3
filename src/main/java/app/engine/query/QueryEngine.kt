package app.engine.query

import kotlinx.coroutines.CoroutineScope

/** A stream that produces its values in coroutines of the collector's scope. */
interface QueryEngine {
    suspend fun collectInScope(scope: CoroutineScope, request: QueryRequest)
}
