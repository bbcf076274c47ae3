package app.data

/** The canvas background colour and the colour of text and controls drawn over it. */
data class CanvasColors(val background: Int, val foreground: Int)
