// Stand-in for Material's Snackbar under a short name: a BaseTransientBottomBar (the real Material
// class does the showing, queueing and dismissing) with the members its callers use under their
// given names: i is the bar's view, k the duration, l the anchor, D whether an action is shown and
// C the accessibility manager.
package ji

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import com.google.android.material.snackbar.BaseTransientBottomBar

class k_2(context: Context, parent: ViewGroup, content: View, contentViewCallback: com.google.android.material.snackbar.ContentViewCallback) :
    BaseTransientBottomBar<k_2>(context, parent, content, contentViewCallback) {

    /** The bar's own layout, holding the content view as its first child. */
    val i: ViewGroup
        get() = getView() as ViewGroup

    /** The duration: LENGTH_INDEFINITE (-2), LENGTH_SHORT (-1), LENGTH_LONG (0) or milliseconds. */
    var k: Int
        get() = getDuration()
        set(value) {
            setDuration(value)
        }

    /** The anchor keeping the bar above a view, if one is set. */
    var l: g_2? = null

    /** Whether the action button is shown. */
    @JvmField
    var D: Boolean = false

    val C: AccessibilityManager =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    companion object {
        /** The theme attributes that pick the styled snackbar layout: button style, then text view style. */
        @JvmField
        val E: IntArray = intArrayOf(
            com.google.android.material.R.attr.snackbarButtonStyle,
            com.google.android.material.R.attr.snackbarTextViewStyle,
        )
    }
}
