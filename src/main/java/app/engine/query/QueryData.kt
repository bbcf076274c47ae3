package app.engine.query

/** A cold stream of values: each collection runs it anew and hands every value to the request. */
interface QueryData {
    suspend fun runFlowCollection(request: QueryRequest)
}
