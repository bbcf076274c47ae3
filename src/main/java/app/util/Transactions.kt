package app.util

import app.model.store.StateStore

/**
 * Runs body as one transaction on the store: bodies on the same store never interleave, so what one
 * reads and then marks is not changed by another in between.
 */
fun runInTransaction(database: StateStore, body: () -> Unit) {
    synchronized(database) {
        body()
    }
}
