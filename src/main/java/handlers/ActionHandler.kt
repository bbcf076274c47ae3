package handlers

/** Takes a survey page action (a function of the page number) and runs it when it sees fit. */
fun interface ActionHandler {
    operator fun invoke(action: (Any?) -> Any?)
}
