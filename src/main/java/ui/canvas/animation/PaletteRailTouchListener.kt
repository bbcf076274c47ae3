package ui.canvas.animation

/** Told of every touch that reaches the palettes rail, before the rail's children see it. */
interface PaletteRailTouchListener {
    fun dismissKeyboard()
}
