package app.cloud2

/** How an available app update is offered: in the background, blocking the app, or not at all. */
enum class UpdateMode {
    FLEXIBLE,
    IMMEDIATE,
    NONE
}
