package app.data

/** Where the drawing's save stands: running, done, or failed. */
enum class SaveState {
    STARTED,
    SUCCESS,
    FAIL
}
