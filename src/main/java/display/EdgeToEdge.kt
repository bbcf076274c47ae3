package display

import android.view.Window
import androidx.core.view.WindowCompat

/** Lets the window draw behind the system bars; the views then apply the insets themselves. */
fun applyEdgeToEdge(window: Window) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
}
