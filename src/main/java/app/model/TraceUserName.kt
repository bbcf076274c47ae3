package app.model

/** A trace author's name as the engine's user info carries it. */
data class TraceUserName(val firstName: String, val lastName: String)
