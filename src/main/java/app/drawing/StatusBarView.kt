package app.drawing

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The editor's status bar: it shows the last measured search distance, and a tap on it is handed
 * to the listener.
 */
class StatusBarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val distance = TextView(context)
    private var listener: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(distance, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener { listener?.invoke() }
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    fun setSearchDistance(value: String) {
        distance.text = value
    }
}
