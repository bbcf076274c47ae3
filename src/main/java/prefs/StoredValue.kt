package prefs

/** The string a [PreferenceStore] holds, null while none is stored. */
data class StoredValue(val value: String?)
