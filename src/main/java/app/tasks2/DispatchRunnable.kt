/*
 * Runs one of six actions on a background or posted thread, chosen by kind: kinds 0 to 4 and a
 * fallback for any other value. Both ActivityResultRegistry branches deliver a result, and the two
 * stitch branches resize a web view and then resolve a handler with an empty object. The other
 * branches either forward to a relay listener or report progress to pending commit listeners.
 * index serves as a request code, a height input, a delivery slot or a progress value, depending
 * on the branch.
 */
package app.tasks2

import android.content.Intent
import android.content.IntentSender
import app.cloud2.SyncAnalyticsListener
import app.delegate.MultiDelegate
import androidx.activity.result.ActivityResultRegistry
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion
import com.evrinex.autocadws.ui.stitch.StitchView
import com.evrinex.autocadws.ui.stitch.CSAT
import com.evrinex.autocadws.ui.stitch.TraceSettingStitch
import com.google.android.gms.internal.play_billing.j3_2
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as d_2
import java.io.Serializable
import relays.ResultRelay

class DispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val index: Int,
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : Runnable {

    /**
     * The arguments are reordered: index becomes the second field and version becomes payload,
     * with kind fixed to 5, which reaches the else branch.
     */
    constructor(holder: SyncAnalyticsListener, version: CloudStorageVersion, index: Int) : this(holder, index, version, 5)

    override fun run() {
        when (kind) {
            0 -> {
                val registry = target as ActivityResultRegistry
                // Only the MultiDelegate's target is delivered, and a target that is not
                // Serializable throws ClassCastException.
                val result = (payload as MultiDelegate).target as Serializable

                // With no key stored at this index, nothing is delivered or kept. With no callback
                // registered yet, the result is kept until one is; otherwise it is delivered at
                // most once per launch.
                registry.dispatchResult(index, result)
                return
            }

            1 -> {
                val registry = target as ActivityResultRegistry
                val exception = payload as IntentSender.SendIntentException

                // Result code 0 is Activity.RESULT_CANCELED, and the exception travels inside the
                // intent under the extra key.
                registry.dispatchResult(index, 0, Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        exception
                    ))
                return
            }

            2 -> {
                val wv = target as CSAT
                val handlerId = payload as String

                val h1 = j3_2.f(1, index).toInt()
                // Width -1 is MATCH_PARENT, and the height comes from passing index through
                // j3_2.f. The handler is resolved only after the new layout params are set.
                wv.binding.webView.layoutParams = d_2(-1, h1)
                StitchView.resolveWithEmptyObject(wv, handlerId)
            }

            3 -> {
                val wv = target as TraceSettingStitch
                val handlerId = payload as String

                val h1 = j3_2.f(1, index).toInt()
                wv.webView.layoutParams = d_2(-1, h1)
                StitchView.resolveWithEmptyObject(wv, handlerId)
            }

            4 -> {
                val relay = target as ResultRelay
                relay.listener.deliver(index, payload)
            }

            else -> {
                val holder = target as SyncAnalyticsListener
                val version = payload as CloudStorageVersion
                // Each pending entry is cast to CommitListener, so an entry of another type stops
                // the loop with ClassCastException, and the listeners after it get no progress.
                for (listener in holder.pending) {
                    (listener as CloudStorage.CommitListener).progress(version, index)
                }
            }
        }
    }
}
