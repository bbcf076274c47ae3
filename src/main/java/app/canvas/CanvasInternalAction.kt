package app.canvas

import android.widget.TextView

/**
 * Actions the canvas posts to its own listeners through an EventQueue.
 */
object CanvasInternalAction {
    /** Clears a listener's typed input (the text of a text field listening on the canvas). */
    @JvmField
    val clearInput: (Any?) -> Unit = { listener -> (listener as? TextView)?.text = "" }
}
