package prefs

/** A store of one string preference, kept in DataStore preferences under [PreferenceKeys.VALUE]. */
interface PreferenceStore
