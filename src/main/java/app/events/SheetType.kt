package app.events

/** The bottom sheets the trace palette can ask its screen to show. */
enum class SheetType {
    /** The actions sheet of the selected trace. */
    ACTION_SHEET,
}
