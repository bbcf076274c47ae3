package app.cloud2

/** How far saving the open drawing has got: started, done, or failed. */
enum class LoadState {
    STARTED,
    SUCCESS,
    FAIL
}
