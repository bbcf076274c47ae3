/*
 * Callback for a Boolean setting that reports an analytics system event with State "On" or "Off",
 * holding the view model only weakly.
 */
package com.evrinex.autocadws.ui.canvas

import com.evrinex.autocadws.R
import com.evrinex.autocadws.legacy.analytics.CadAnalytics
import java.lang.ref.WeakReference

class HideNavigationSettingObserver(private val modelRef: WeakReference<EditorViewModel>) :
    Function1<Boolean, Unit> {

    override fun invoke(isHidden: Boolean) {
        // skip when the view model is gone or has no analytics tracker
        val viewModel = modelRef.get()
        // Only the tracker's presence is checked; the event itself is sent through the static
        // CadAnalytics, not through the tracker.
        if (viewModel?.analyticsTracker == null) return

        CadAnalytics.reportSystemEvent(
            R.string.event_system_event_samsung_hide_nvagiation_setting_changed,
            mapOf("State" to if (isHidden) "On" else "Off")
        )
    }
}
