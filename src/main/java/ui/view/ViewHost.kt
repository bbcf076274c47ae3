package ui.view

import android.view.View

/**
 * Holds the view drawn on the canvas; AnimatorUpdateDispatcher invalidates its parent on each
 * animation frame.
 */
interface ViewHost {
    val hostView: View
}
