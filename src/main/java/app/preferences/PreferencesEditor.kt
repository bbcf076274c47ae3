package app.preferences

import java.util.Collections

class PreferencesEditor(
    val block: suspend (PreferencesState) -> Any?,
    val mode: Int
) {
    /**
     * Mode 0 requires block to return a PreferencesState, or the cast throws. Every other mode
     * works on an uncommitted copy and ignores block's result.
     */
    suspend operator fun invoke(state: PreferencesState): PreferencesState =
            when (mode) {
                // Applies the transform and marks the resulting state as committed.
                0 -> (block(state) as PreferencesState).also {
                    it.committed.set(true)
                }
                // Runs the transform on a mutable copy and returns that copy.
                else -> {
                    val current = PreferencesState(
                        Collections.unmodifiableMap(state.preferences).toMutableMap(),
                        false
                    )
                    block(current)
                    current
                }
            }
}
