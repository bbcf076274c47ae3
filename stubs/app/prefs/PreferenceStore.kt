// A store of string preferences, named by file and key; its callers call nothing through the type.
package app.prefs

interface PreferenceStore
