// Stand-in for Material's snackbar anchor under a short name: it anchors the bar above the view
// through the real BaseTransientBottomBar.setAnchorView, and a() (unregister) takes itself off the
// view's listeners and lets the bar go of the view.
package ji

import android.view.View
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference

class g_2(bar: k_2, anchorView: View) : ViewTreeObserver.OnGlobalLayoutListener, View.OnAttachStateChangeListener {

    private val barRef = WeakReference(bar)
    private val anchorRef = WeakReference(anchorView)

    init {
        bar.setAnchorView(anchorView)
    }

    override fun onGlobalLayout() {
        // A bar that has gone away leaves nothing to keep in place.
        if (barRef.get() == null) {
            a()
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        v.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onViewDetachedFromWindow(v: View) {
        v.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    /** unregister */
    fun a() {
        val anchor = anchorRef.get()
        if (anchor != null) {
            anchor.viewTreeObserver.removeOnGlobalLayoutListener(this)
            anchor.removeOnAttachStateChangeListener(this)
        }
        anchorRef.clear()
        barRef.get()?.setAnchorView(null as View?)
    }
}
