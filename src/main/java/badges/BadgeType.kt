package badges

/** What a palette button's badge signals; each type has its own fill colour. */
enum class BadgeType {
    NEUTRAL,
    POSITIVE,
    NEGATIVE,
    ATTENTION,
    NEW,
    PROGRESS,
}
