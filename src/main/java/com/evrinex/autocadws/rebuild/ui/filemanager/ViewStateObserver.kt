/*
 * Applies a Boolean LiveData value to the file manager's drawer menu or loader, with the kind
 * number choosing the target. Kind 0 toggles the loader's dimmer, 1 styles and shows the upgrade
 * item for a trial, 2 sets that item's visibility, and 3 shows or hides the loader. Kinds 0, 1 and
 * 3 cast without a null check, so a null value throws there.
 */
package com.evrinex.autocadws.rebuild.ui.filemanager

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.evrinex.autocadws.R
import kotlinx.android.synthetic.main.file_manager_activity2.*

/**
 * @param kind Kind of observer
 */
class ViewStateObserver(private val kind: Int,private val activity: FabricFileManagerActivity) : Observer<Any?> {
    override fun onChanged(state: Any?) {
        when (kind) {
            0 -> activity.rootLoader.setDimmerVisible(state as Boolean)
            // Trial styling is applied only when the value is true: it colors the whole title and
            // tints the icon. A false value just hides the item and leaves any earlier styling on
            // it.
            1 -> activity.navigationView.menu.findItem(R.id.upgrade).apply menu@ {
                val isTrial = state as Boolean
                if (isTrial) {
                    val spannableString = SpannableString(title)
                    val textColor = ContextCompat.getColor(activity, R.color.link_100)
                    spannableString.setSpan(
                        ForegroundColorSpan(textColor),
                        0,
                        spannableString.length,
                        0
                    )
                    title = spannableString
                    icon?.colorFilter = PorterDuffColorFilter(
                        ContextCompat.getColor(activity, R.color.adsk_blue_500),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                this@menu.isVisible = isTrial
            }
            // A null value is skipped, leaving the item's visibility unchanged.
            2 -> (state as Boolean?)?.let {
                activity.navigationView.menu.findItem(R.id.upgrade).isVisible = it
            }
            3 -> if (state as Boolean) {
                activity.rootLoader.showNow()
            } else {
                activity.rootLoader.hide()
            }
        }
    }
}
