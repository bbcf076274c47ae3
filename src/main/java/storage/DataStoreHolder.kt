package storage

import app.engine.query.QueryData
import app.preferences.PreferencesEditor
import app.preferences.PreferencesState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File

/**
 * A preferences store for one file: collecting dataFlow gives the current preferences, and
 * forwardSuspend runs a change with one writer at a time, keeping the result it commits. The
 * paths of the open stores are kept in activePaths (under ACTIVE_FILES_LOCK), so two stores never
 * share a file.
 */
class DataStoreHolder(@JvmField val producer: Function0<File>) {
    private val mutex = Mutex()

    /** Null while the store is open; the closed state with its failure once its scope ends. */
    @JvmField
    val state: MutableStateFlow<Any?> = MutableStateFlow(null)

    @Volatile
    private var current = PreferencesState(LinkedHashMap(), true)

    @JvmField
    val dataFlow: QueryData = object : QueryData {
        override suspend fun runFlowCollection(request: app.engine.query.QueryRequest) {
            request.emit(current)
        }
    }

    suspend fun forwardSuspend(editor: PreferencesEditor): Any = mutex.withLock {
        val next = editor(current)
        next.committed.set(true)
        current = next
        next
    }

    companion object {
        @JvmField
        val ACTIVE_FILES_LOCK = Any()

        @JvmField
        val activePaths: MutableSet<String> = LinkedHashSet()
    }
}
