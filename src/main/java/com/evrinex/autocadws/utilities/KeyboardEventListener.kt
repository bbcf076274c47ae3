/*
 * Reports soft-keyboard visibility for an activity through the callback: once at construction,
 * then via a root-view layout listener that is attached only while the activity is resumed.
 */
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

    val layoutListener: KeyboardLayoutListener = KeyboardLayoutListener(this)

    init {
        // Report the current keyboard state right away
        when (KeyboardUtils.isKeyboardVisible(activity)) {
            true -> visibilityCallback.invoke(true)
            false -> visibilityCallback.invoke(false)
        }

        KeyboardUtils.getRootView(activity).viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // Adding the observer replays lifecycle events up to the current state, so an
        // already-resumed activity gets onLifecycleResume at once.
        activity.lifecycle.addObserver(this)
    }

    /**
     * Detaches the same listener instance that init added; onLifecycleResume adds it back.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecyclePause() {
        KeyboardUtils.getRootView(activity).viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResume() {
        val observer = KeyboardUtils.getRootView(activity).viewTreeObserver
        // Removing first keeps a single registration, because init already added the listener
        // before the first resume.
        observer.removeOnGlobalLayoutListener(layoutListener)
        observer.addOnGlobalLayoutListener(layoutListener)
    }

}
