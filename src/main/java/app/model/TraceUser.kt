package app.model

/**
 * The user that the engine's trace collection records as the author of new traces: the account's
 * id and email, whether the user is anonymous, the name and the organizations.
 */
data class TraceUser(
    val id: String,
    val email: String,
    val isAnonymous: Boolean,
    val name: TraceUserName,
    val organizations: List<TraceOrganization>
)
