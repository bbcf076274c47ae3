/*
 * Renders one block's preview, hands the resulting string to the caller, and then either serves
 * the next queued request or stops the queue. The render runs in the BlockPreviewCoroutine, and
 * its Success or Failure result picks the branch. A fast success takes the next request from the
 * weakly held queue and hands it to runOrQueue. A slow success sets enabled to false, drops the
 * job and all pending requests, and reports an abort. BlockPreviewGenerator wraps the call as a
 * suspend lambda that takes a CoroutineScope.
 */
package app.blockpalette

import app.analytics.AnalyticsReporter
import app.analytics.ValueFlagEvent as EventTracker
import app.canvas.BlockPreviewCoroutine
import app.cad.command.BlockInfo
import av.c_2
import com.evrinex.autocadws.R
import gp.m_2
import kotlinx.coroutines.withContext
import app.result.Result.Failure
import app.result.Result.Success
import java.lang.ref.WeakReference
import java.util.Queue

suspend fun BlockPaletteViewModel.generateBlockPreview(blockInfo: BlockInfo, callback: (String) -> Unit, queueRef: WeakReference<Queue<BlockPreviewRequest?>>) {
    val startTime = System.currentTimeMillis()

    when(val result= withContext(m_2.a) { BlockPreviewCoroutine(blockInfo.blockId).run() }){
        is Success -> {
                callback(result.value as String)
                isRunning=false

                // check if request time too long, if so get out and display message to user
                val delay = System.currentTimeMillis() - startTime
                // The 1500 ms limit includes its end point: a start at 10000 ms and a finish at
                // 11200 ms gives 1200, so the queue keeps draining, while a finish at 11600 ms
                // gives 1600 and takes the abort branch.
                if (delay <= 1500) {

                    // dequeue remaining
                    val queue = queueRef.get()
                    // The chain stops quietly if the queue has been collected (null reference) or
                    // is empty (poll returns null).
                    val br = queue?.poll()
                    if (br != null) {
                        // This local callback shadows the parameter, and a request whose
                        // completion was collected is dropped without running.
                        val callback = br.completionRef.get()
                        if (callback != null)
                            runOrQueue(br.block, callback as Function1<*, *>)
                    }

                } else {
                    c_2.a.b("block preview too long success")
                    enabled = false
                    job?.e(null)
                    job = null
                    // Clearing the queue means no waiting request is served after an abort.
                    queueRef.get()?.clear()

                    analytics.reportSystemEvent(R.string.event_system_event_block_generate_preview_aborted,
                            emptyMap())
                    toastEvent.j(EventTracker(R.string.blockPreviewsError))
                }
        }
        is Failure -> {
            val e = result.error as Throwable
            c_2.a.b("Failed getting block preview: ${e.message}")
            isRunning=false
            toastEvent.j(EventTracker(R.string.blockPreviewsError))

            // [Analytics]
            analytics.reportSystemEvent(R.string.event_system_event_block_generate_preview_fail,
                    mapOf("Error Type" to (e.message ?: "Unknown")))
        }
    }
}

/** [generateBlockPreview] as Java launches it: one coroutine block for one block's preview. */
class BlockPreviewGenerator(
    private val viewModel: BlockPaletteViewModel,
    private val blockInfo: BlockInfo,
    private val completion: Function1<String, *>,
    private val queueRef: WeakReference<out Queue<BlockPreviewRequest?>>,
    continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        viewModel.generateBlockPreview(blockInfo, { completion.invoke(it) }, queueRef as WeakReference<Queue<BlockPreviewRequest?>>)
    }
}
