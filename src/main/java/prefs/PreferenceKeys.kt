package prefs

import i4.d_2

/** The keys a [PreferenceStore] keeps its preference under. */
object PreferenceKeys {
    /** The stored string. */
    @JvmField
    val VALUE = d_2<String>("value")
}
