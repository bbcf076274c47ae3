package ui.canvas.edit

import android.view.View

/**
 * An edit control whose view fades in and out; AnimatorUpdateDispatcher (type 1) drives the view's
 * alpha from the running animation.
 */
interface EditController {
    val view: View
}
