package com.evrinex.autocadws.utilities

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import util.KeyboardUtils

import ui.BaseActivity

import listener.KeyboardLayoutListener

class KeyboardEventListener(
    val activity: BaseActivity,
    val visibilityCallback: (isVisible: Boolean) -> Unit
) : LifecycleObserver {

    /**
     * Property initializers run before init, so this instance exists when init registers it.
     */
    val layoutListener: KeyboardLayoutListener = KeyboardLayoutListener(this)

    init {
        // Report the current keyboard state right away
        when (KeyboardUtils.isKeyboardVisible(activity)) {
            true -> visibilityCallback.invoke(true)
            false -> visibilityCallback.invoke(false)
        }

        activity.lifecycle.addObserver(this)
        KeyboardUtils.getRootView(activity).viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Detaches the same listener instance that init added; nothing in this class adds it back
     * later.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecyclePause() {
        KeyboardUtils.getRootView(activity).viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

}
