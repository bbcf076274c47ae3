package app.preferences

import java.util.concurrent.atomic.AtomicBoolean

/** A preferences map with the flag that marks it committed (frozen) once a change is stored. */
class PreferencesState(
    @JvmField val preferences: MutableMap<Any?, Any?>,
    committed: Boolean
) {
    @JvmField
    val committed = AtomicBoolean(committed)
}
