package app.model

/** An organization the signed-in user belongs to, handed to the engine with the user info. */
data class TraceOrganization(val name: String, val id: String, val role: String)
