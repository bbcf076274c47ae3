package themes

import android.content.Context
import theme.themeColor

/** The colour that the theme of [context] gives this attribute. */
fun Int.resolveColor(context: Context): Int = themeColor(this, context)
