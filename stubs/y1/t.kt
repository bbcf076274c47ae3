// Compose's requireLayoutNode under a short name: t() is the layout node of a pointer-input node;
// DefaultViewConfiguration is the view configuration a layout node has until an owner gives it one
// (Compose's default timeouts and touch slop).
package y1

import androidx.compose.ui.platform.ViewConfiguration

/** requireLayoutNode */
fun s1.w_2.t(): e0_2 = k0

class DefaultViewConfiguration : ViewConfiguration {
    override val longPressTimeoutMillis: Long get() = 400L
    override val doubleTapTimeoutMillis: Long get() = 300L
    override val doubleTapMinTimeMillis: Long get() = 40L
    override val touchSlop: Float get() = 16f
}
