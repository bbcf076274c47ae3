/*
 * Listens for each frame's metrics. For every slot whose bit is set in the registry's tracking
 * flags, it adds one to the count kept under that frame's duration in milliseconds, in the
 * registry's sparse array for that slot.
 */
package metrics

import android.util.SparseIntArray
import android.view.FrameMetrics
import android.view.Window
import graphics.FrameMetricsRegistry

/** Counts each frame's duration, rounded to whole milliseconds, into the registry's tracked slots. */
class FrameMetricsListener(@JvmField val registry: FrameMetricsRegistry) : Window.OnFrameMetricsAvailableListener {

    override fun onFrameMetricsAvailable(window: Window, frameMetrics: FrameMetrics, dropCountSinceLastInvocation: Int) {
        val flags = registry.trackingFlags
        for (slot in METRIC_IDS.indices) {
            if (flags and (1 shl slot) != 0) {
                addDuration(registry.metrics[slot], frameMetrics.getMetric(METRIC_IDS[slot]))
            }
        }
    }

    private fun addDuration(buckets: SparseIntArray?, durationNanos: Long) {
        if (buckets != null) {
            // Rounds to the nearest millisecond: 1,499,999 ns gives 1 and 1,500,000 ns gives 2.
            val millis = ((durationNanos + 500000) / 1000000).toInt()
            // Negative durations are not counted, and a slot without an array is skipped.
            if (durationNanos >= 0) {
                buckets.put(millis, buckets.get(millis) + 1)
            }
        }
    }

    companion object {
        /**
         * A slot's index is its bit position in the tracking flags, so slot 0 (bit 1) is the total
         * duration and slot 8 (bit 256) the animation duration.
         */
        private val METRIC_IDS = intArrayOf(
            FrameMetrics.TOTAL_DURATION,
            FrameMetrics.INPUT_HANDLING_DURATION,
            FrameMetrics.LAYOUT_MEASURE_DURATION,
            FrameMetrics.DRAW_DURATION,
            FrameMetrics.SYNC_DURATION,
            FrameMetrics.COMMAND_ISSUE_DURATION,
            FrameMetrics.SWAP_BUFFERS_DURATION,
            FrameMetrics.UNKNOWN_DELAY_DURATION,
            FrameMetrics.ANIMATION_DURATION
        )
    }
}
