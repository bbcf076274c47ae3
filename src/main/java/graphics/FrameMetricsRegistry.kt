package graphics

import android.app.Activity
import android.util.SparseIntArray
import android.view.Window
import java.lang.ref.WeakReference

/**
 * Frame timings of the tracked activities: for each tracked metric (trackingFlags bit i, slot i of
 * metrics) how many frames took each whole number of milliseconds.
 */
class FrameMetricsRegistry {
    @JvmField
    var trackingFlags: Int = 0

    @JvmField
    var metrics: Array<SparseIntArray?> = arrayOfNulls(9)

    @JvmField
    var activities: ArrayList<WeakReference<Activity>> = ArrayList()

    @JvmField
    var listener: Window.OnFrameMetricsAvailableListener? = null
}
