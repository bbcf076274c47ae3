package com.evrinex.autocadws.rebuild.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout

class WindowInsetsFrameLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0, 0) {

    /**
     * Dispatches the same insets to all the children, whatever each of them consumes.
     */
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Every child gets the original insets, so one child consuming them never takes them from
        // its siblings.
        for (i in 0 until childCount) {
            getChildAt(i).dispatchApplyWindowInsets(insets)
        }
        return insets
    }
}
