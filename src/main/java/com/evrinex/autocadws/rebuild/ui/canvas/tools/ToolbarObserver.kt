/*
 * Writes each Boolean emitted by a LiveData onto the toolbar. One instance serves one fixed action
 * code, and every value goes straight to the matching button property or visibility call.
 */
package com.evrinex.autocadws.rebuild.ui.canvas.tools

import androidx.lifecycle.Observer
import com.evrinex.autocadws.R
import com.google.android.material.button.MaterialButton

/**
 * Applies a Boolean state to the toolbar: 0 enables ESC, 1 enables ENTER,
 * 2 shows or hides the buttons, 3 activates ENTER.
 */
class ToolbarObserver(private val action: Int, private val toolbar: ToolbarView) : Observer<Boolean> {
    override fun onChanged(param: Boolean) {
        // Buttons are looked up through findViewCached on every change, so after the toolbar
        // re-inflates, the new buttons receive the value.
        when (action) {
            0 -> {
                (toolbar.findViewCached(R.id.escButton) as MaterialButton).isEnabled = param
            }
            1 -> {
                (toolbar.findViewCached(R.id.enterButton) as MaterialButton).isEnabled = param
            }
            2 -> {
                // ESC, ENTER and the separator are shown or hidden together rather than one at a
                // time.
                toolbar.setButtonsVisible(param)
            }
            3 -> {
                (toolbar.findViewCached(R.id.enterButton) as MaterialButton).isActivated = param
            }
            else -> throw NullPointerException()
        }
    }

}
