package app.cloud2

/** Sources screen event: the user asked to add a cloud source from an origin, the dialog action the file manager shows the add dialog for. */
typealias AddSourceEvent = DocumentState
