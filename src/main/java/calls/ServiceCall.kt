package calls

/** A suspending call run on behalf of its owner. */
fun interface ServiceCall {
    suspend fun execute(owner: Any?): Any?
}
