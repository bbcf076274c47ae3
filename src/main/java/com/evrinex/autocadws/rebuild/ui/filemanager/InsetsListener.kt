package com.evrinex.autocadws.rebuild.ui.filemanager

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets

/**
 * There are three shared, stateless instances, so the same one can serve several views.
 */
class InsetsListener private constructor(private val kind: Int) : View.OnApplyWindowInsetsListener {
    companion object {
        val horizontalInsets =
            InsetsListener(
                0
            )
        val topInset =
            InsetsListener(
                1
            )
        val bottomInset =
            InsetsListener(
                2
            )
    }
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets = when (kind) {
        0 -> {
            // Apply the appropriate window insets.
            v.onApplyWindowInsets(insets)
            // Only apply left and right window insets to this view to allow the app content to be
            // hidden behind the navigation bar.
            v.setPadding(
                insets.systemWindowInsetLeft, v.paddingTop, insets.systemWindowInsetRight,
                v.paddingBottom
            )
            // Left and right are consumed here, so child views see zero horizontal insets but
            // still receive top and bottom.
            insets.replaceSystemWindowInsets(
                0, insets.systemWindowInsetTop, 0,
                insets.systemWindowInsetBottom
            )
        }
        1 -> {
            // Apply the top window inset to align the header appropriately.
            v.setPadding(
                v.paddingLeft, insets.systemWindowInsetTop, v.paddingRight, v.paddingBottom
            )
            // The insets are passed on unchanged, so the top inset still reaches other views.
            insets
        }
        else -> insets.apply {
            // Add a margin at the bottom that matches the navigation bar height so that UI elements
            // don't overlap with the navigation bar.
            (v.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The margin is overwritten, not added to, so repeated inset passes do not
                // accumulate. The view's parent must use MarginLayoutParams, or the cast fails.
                bottomMargin = insets.systemWindowInsetBottom
                v.layoutParams = this
            }
        }
    }

}
