package about

/**
 * Which set of pages the About pager opens with.
 */
enum class AboutType {
    ABOUT,
}
