package app.prefs

/** A stored app preference: its key and the value read while none is stored. */
enum class PrefKey(val key: String, val defaultValue: Any) {
    FORCE_TOKEN_REFRESH("force_token_refresh", false)
}
