package app.analytics

/** The "Category" of a dialog-load analytics event. */
enum class DialogCategory {
    SHARDING_DEPRECATION
}
