package insets

import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsAnimation

/**
 * Keeps a view clear of the insets of [typeMask] (the system bars): their size becomes the view's
 * padding when insets are applied and while an insets animation runs.
 */
class SystemBarsInsetsCallback(private val typeMask: Int) :
    WindowInsetsAnimation.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE),
    View.OnApplyWindowInsetsListener {

    private var view: View? = null

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        view = v
        applyPadding(v, insets)
        return insets
    }

    override fun onProgress(insets: WindowInsets, runningAnimations: MutableList<WindowInsetsAnimation>): WindowInsets {
        view?.let { applyPadding(it, insets) }
        return insets
    }

    private fun applyPadding(v: View, insets: WindowInsets) {
        val bars = insets.getInsets(typeMask)
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
    }
}
