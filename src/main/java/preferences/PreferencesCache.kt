package preferences

import androidx.datastore.core.DataStore
import app.preferences.PreferencesState
import java.util.Collections

/**
 * The preferences last read from [dataStore], kept for readers that can't suspend; [update]
 * replaces the kept copy.
 */
class PreferencesCache(val dataStore: DataStore<PreferencesState>) {
    @Volatile
    var preferences: Map<Any?, Any?> = emptyMap()
        private set

    fun update(snapshot: Map<Any?, Any?>) {
        preferences = snapshot
    }
}

/** A read-only copy of the stored preferences, which later edits of this state don't change. */
fun PreferencesState.toPreferences(): Map<Any?, Any?> = Collections.unmodifiableMap(HashMap(preferences))
