/*
 * Inflates one of three settings-row layouts into this ConstraintLayout, chosen by a styled
 * item-type attribute, and then sets the row's title text, left margin and text appearances from
 * the same attributes. All of the work happens once in the init block. It reads the attributes,
 * inflates and adds the layout, and styles the title and value TextViews, which it finds through
 * findCachedView. The attributes are recycled at the end.
 */
package com.evrinex.autocadws.rebuild.ui.canvas.palettes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.evrinex.autocadws.R

import app.shared.common.ui.canvas.palette.model.SettingItemType
import app.shared.common.Styleables
import app.shared.common.ToolbarIds
import compat.core.text.widget.TextAppearanceHelper

import java.util.HashMap

class SettingsPaletteItemView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    /**
     * Map from view id to looked-up view, created lazily by findCachedView and never cleared in
     * this class.
     */
    var viewCache: HashMap<Int, View?>? = null

    init {
        var layoutId: Int? = null
        val typedAttr = context.obtainStyledAttributes(attrs, Styleables.SettingsPaletteItemView)
        // index 3: item type
        val itemType = typedAttr.getInt(3, -1)
        // An item type of -1 (attribute absent), or any value that matches none of the three
        // types, leaves layoutId null. In that case nothing is inflated and only the recycle below
        // runs.
        if (itemType == SettingItemType.settingItemText.value) {
            layoutId = R.layout.settings_palette_text
        } else if (itemType == SettingItemType.settingItemMenuBtn.value) {
            layoutId = R.layout.settings_palette_menu_btn
        } else if (itemType == SettingItemType.settingItemToggle.value) {
            layoutId = R.layout.settings_palette_toggle
        }

        if (layoutId != null) {
            // Inflated with attachToRoot false, so the layout params come from this parent, and
            // then the view is added explicitly.
            val layoutView = LayoutInflater.from(context).inflate(layoutId, this, false)
            this.addView(layoutView)

            // index 2: title text
            if (typedAttr.hasValue(2)) {
                val textView = findCachedView(ToolbarIds.settingTitle) as TextView
                val text = typedAttr.getString(2)
                textView.setText(text)
            }

            // index 1: whether the item is a secondary setting
            val isSecondary =
                typedAttr.getBoolean(1, false)
            // Primary rows take primary_setting_left_margin and secondary rows take
            // secondary_setting_left_margin. Only the left margin changes; the other margins are
            // copied from the existing params.
            val left: Int =
                if (isSecondary == false) {
                    resources.getDimension(R.dimen.primary_setting_left_margin).toInt()
                } else {
                    resources.getDimension(R.dimen.secondary_setting_left_margin).toInt()
                }

            // Looked up on layoutView directly rather than through the cache; both resolve the
            // same id inside this view.
            val titleView = layoutView.findViewById<TextView>(ToolbarIds.settingTitle)
            val layoutParams = titleView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(
                left,
                layoutParams.topMargin,
                layoutParams.rightMargin,
                layoutParams.bottomMargin
            )
            titleView.layoutParams = layoutParams

            setTitleLabelStyle(isSecondary)

            if (itemType == SettingItemType.settingItemText.value) {
                // index 0: whether the setting is disabled
                val isSettingDisable =
                    typedAttr.getBoolean(0, false)
                // The disabled flag matters only for secondary rows. For example,
                // isSecondary=false with disabled=true still gives SettingsPrimaryValueLabel.
                var styleId: Int =
                    if (isSecondary == false)
                        R.style.SettingsPrimaryValueLabel
                    else if (isSettingDisable)
                        R.style.SettingsSecondaryDisableValue
                    else
                        R.style.SettingsSecondaryEnableValue


                TextAppearanceHelper.setTextAppearance(findCachedView(ToolbarIds.settingValue) as TextView, styleId)
            }
        }

        // Runs whether or not a layout was inflated.
        typedAttr.recycle()
    }


    /**
     * Finds the title view through the cache, so it must run after a layout containing
     * settingTitle has been added.
     */
    private fun setTitleLabelStyle(isSecondary: Boolean) {
        val styleId =
            if (isSecondary == false) R.style.SettingsPrimaryNameLabel
            else R.style.SettingsSecondaryNameLabel

        TextAppearanceHelper.setTextAppearance(findCachedView(ToolbarIds.settingTitle) as TextView, styleId)
    }

    /**
     * Returns the cached view for id, or searches this view's hierarchy and stores the result. A
     * null result is stored too, but a null entry counts as a miss, so the search repeats on each
     * call.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache!![id]
        if (view == null) {
            view = this.findViewById<View>(id)
            viewCache!![id] = view
        }

        return view
    }

}
