// Stand-in for Compose foundation-layout's internal WindowInsetsHolder and its listener under
// given names: keeps the last window insets a view received and counts the users attached to it;
// the insets types hand on to androidx.core's WindowInsetsCompat.
package insets

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class InsetsHolder {
    @JvmField
    var attachCount: Int = 0

    @JvmField
    val insets: MutableState<WindowInsetsCompat?> = mutableStateOf(null)

    @JvmField
    val insetsListener: InsetsListener = InsetsListener(this)

    class InsetsListener(private val holder: InsetsHolder) :
        WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE),
        OnApplyWindowInsetsListener, View.OnAttachStateChangeListener {

        override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            holder.insets.value = insets
            return insets
        }

        override fun onProgress(
            insets: WindowInsetsCompat,
            runningAnimations: MutableList<WindowInsetsAnimationCompat>,
        ): WindowInsetsCompat {
            holder.insets.value = insets
            return insets
        }

        override fun onViewAttachedToWindow(view: View) {
            view.requestApplyInsets()
        }

        override fun onViewDetachedFromWindow(view: View) {}
    }
}

/** Insets of one source (a window insets type) as left, top, right and bottom pixels. */
open class InsetsSource(
    @JvmField val left: Int = 0,
    @JvmField val top: Int = 0,
    @JvmField val right: Int = 0,
    @JvmField val bottom: Int = 0,
)

/** The base insets a scaffold adds its content insets to. */
open class InsetsBase(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0,
) : InsetsSource(left, top, right, bottom)

/** The union of two insets: each side takes the larger of the two. */
class CombinedInsets(@JvmField val first: InsetsSource, @JvmField val second: InsetsSource) :
    InsetsSource(
        maxOf(first.left, second.left),
        maxOf(first.top, second.top),
        maxOf(first.right, second.right),
        maxOf(first.bottom, second.bottom),
    )

/**
 * The dispose step of a DisposableEffect, picked by [kind]: 0 detaches the insets listeners from
 * the view once its last user leaves, 1 puts a key back among a cache's active keys.
 */
class DisposeAction(
    private val target: Any?,
    private val kind: Int,
    private val argument: Any?,
) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> {
                val holder = target as InsetsHolder
                val view = argument as View
                holder.attachCount--
                if (holder.attachCount == 0) {
                    ViewCompat.setOnApplyWindowInsetsListener(view, null)
                    ViewCompat.setWindowInsetsAnimationCallback(view, null)
                    view.removeOnAttachStateChangeListener(holder.insetsListener)
                }
            }
            else -> (target as cache.ContextualCache).activeKeys.add(argument)
        }
    }
}
