package app.collect

/** Work that brings local state in line with its source when run. */
fun interface SyncWorker {
    suspend fun sync()
}
