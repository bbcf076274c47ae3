package app.cloud2

/** Sources screen event: show the sources screen, or its empty state when [isEmpty]. */
class SourcesScreenEvent(val isEmpty: Boolean)
