package app.analytics

/** What a file pick from the device is for, and so which files the picker offers. */
enum class EventType(val mimeType: String) {
    OPEN_FROM_DEVICE("*/*"),
}
