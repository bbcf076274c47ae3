package app.ui.util

import android.content.Context
import android.view.View

/** True when this context's configuration lays views out right to left. */
val Context.isRtl: Boolean
    get() = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
