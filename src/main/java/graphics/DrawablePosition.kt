package graphics

/** Where a drawable goes beside a text. */
enum class DrawablePosition {
    START,
    TOP,
}
