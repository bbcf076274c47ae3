package app.input

/** The kind of pointing device a drawing is used with, as reported to analytics by value. */
enum class InputSourceType(@JvmField val value: String) {
    MOUSE("mouse"),
    STYLUS("stylus")
}
