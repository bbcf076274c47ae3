package app.utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Hands the system bars' bottom inset to [onBottomInset] each time window insets reach this view,
 * so a list can pad itself clear of the navigation bar. The insets pass on unconsumed.
 */
fun View.setupSystemInsets(onBottomInset: (bottomInset: Int) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        onBottomInset(insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
        insets
    }
}
