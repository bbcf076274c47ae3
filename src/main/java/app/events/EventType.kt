package app.events

import app.drawing.DrawingViewModel

/** What a dialog event reports: the dialog being shown, or an action taken in it. */
enum class EventType(val eventName: String) {
    LOAD("Dialog Load"),
    ACTION("Dialog Action"),
}

/**
 * Reports an event of the unsupported sharded-file dialog; [actionTaken] says whether the user
 * acted on it (followed its support link).
 */
fun DrawingViewModel.trackEvent(type: EventType, actionTaken: Boolean) {
    analyticsManager.trackEvent(
        type.eventName,
        mapOf("Name" to "Not Supported Sharded File", "Action Taken" to actionTaken),
        false,
    )
}
