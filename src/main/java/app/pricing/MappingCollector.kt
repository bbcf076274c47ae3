/*
 * Adapts values from one flow for a downstream collector: each value is cast to the type its kind
 * expects, then forwarded, converted or dropped. The kind is fixed at construction and checked on
 * every emit, so a value of the wrong type fails with ClassCastException.
 */
package app.pricing

import assistant.AssistantUiState
import kotlinx.coroutines.flow.FlowCollector
import prefs.PreferenceKeys
import prefs.PreferenceStore
import prefs.StoredValue
import app.proto.XrefUsages

/** Forwards values to [delegate], mapped or filtered according to [kind]. */
class MappingCollector(
    val delegate: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {

    // The owner is not used; this form always selects the preferences mapping.
    constructor(delegate: FlowCollector<Any?>, owner: PreferenceStore) : this(delegate, 5)

    /**
     * Kinds 1, 7, 8 and 9 only filter and pass the value on unchanged, the other kinds forward a
     * cast or converted value, and any kind above 9 is read as an orientation angle.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val boolean = value as Boolean
                delegate.emit(boolean)
            }
            1 -> if (value != null) delegate.emit(value)
            2 -> {
                // The f4.b_2 case emits its payload, the f4.g_2 and f4.f_2 cases rethrow the
                // exception they carry, and f4.a0_2 fails with IllegalStateException.
                val state = value as f4.z_2
                when (state) {
                    is f4.g_2 -> throw state.a
                    is f4.f_2 -> throw state.a
                    is f4.b_2 -> delegate.emit(state.a)
                    is f4.a0_2 -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542",
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3 -> {
                value as AssistantUiState
                delegate.emit(false)
            }
            4 -> {
                delegate.emit((value as AssistantUiState).isWebViewReady)
            }
            5 -> {
                val preferences = value as i4.b_2
                // The entry is cast to String?, so a missing value is still emitted, wrapped in
                // StoredValue, not dropped.
                delegate.emit(StoredValue(preferences.a(PreferenceKeys.VALUE) as String?))
            }
            6 -> delegate.emit((value as XrefUsages).getUsagesList())
            7 -> if (!(value as Boolean)) {
                delegate.emit(value)
            }
            8 -> if ((value as String).isNotEmpty()) {
                delegate.emit(value)
            }
            9 -> if (value as Boolean) {
                delegate.emit(value)
            }
            else -> {
                // The number is truncated to Int first, so 44.9 becomes 44 and gives Portrait. For
                // example, 200 falls in 135..224 and gives Portrait, 300 falls in 225..314 and
                // gives Landscape, and a negative angle matches no range and gives the empty
                // string.
                val orientation = (value as Number).toInt()
                val result = when {
                    orientation in 0..44 || orientation >= 315 || orientation in 135..224 -> "Portrait"
                    orientation in 45..134 || orientation in 225..314 -> "Landscape"
                    else -> ""
                }
                delegate.emit(result)
            }
        }
    }
}
