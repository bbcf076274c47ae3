package app.cloud2

/** The folder to load next, as a picker's folder events name it: the item data action. */
typealias LoadEvent = ItemDataState
