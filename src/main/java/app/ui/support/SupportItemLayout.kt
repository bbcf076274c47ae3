package app.ui.support

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One entry of the support screen: an icon beside a title and a one-line description.
 */
class SupportItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    private val icon = ImageView(context)
    private val titleText = TextView(context)
    private val descriptionText = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        addView(icon)
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(titleText)
            addView(descriptionText)
        })
    }

    /** Shows [iconResId], [title] and [description]. */
    fun setup(@DrawableRes iconResId: Int, @StringRes title: Int, @StringRes description: Int) {
        icon.setImageResource(iconResId)
        titleText.setText(title)
        descriptionText.setText(description)
    }
}
