package app.cloud2

import app.main.CloudSourceKind

/** Sources screen event: the user asked to add a cloud source from [origin]. */
class AddSourceEvent(val origin: CloudSourceKind) : DialogAction()
