package avatar

/**
 * How tightly an avatar bundle groups its avatars; the XML attribute gives the ordinal, and a
 * tighter grouping overlaps the avatars more.
 */
enum class GroupingDistance {
    REGULAR,
    CONDENSED,
    SUPER_CONDENSED,
}
