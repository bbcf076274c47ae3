package viewutils

import android.view.View

/** Gets each view that matches a whole view path. */
fun interface PathVisitor {
    fun accept(view: View)
}
