package app.engine.query

/** Receives each value a QueryData emits while it is collected. */
fun interface QueryRequest {
    suspend fun emit(value: Any?)
}
