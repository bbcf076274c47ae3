package theme

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat

/** The colour that the theme of [context] gives the attribute [attr]. */
fun themeColor(attr: Int, context: Context): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
}
