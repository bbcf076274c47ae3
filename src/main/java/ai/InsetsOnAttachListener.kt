package ai

import android.view.View

/**
 * Listens for a view's attachment; kind 1 asks for window insets once the view is attached, so a
 * view that was detached when its insets listener was set still gets its first insets pass.
 */
class InsetsOnAttachListener(private val kind: Int) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        if (kind == 1) {
            // Once is enough: later passes come from the window itself.
            v.removeOnAttachStateChangeListener(this)
            v.requestApplyInsets()
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
