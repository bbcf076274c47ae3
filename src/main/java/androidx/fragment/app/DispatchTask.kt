package androidx.fragment.app

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.blockpalette.TraceSuspendLambda
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel
import com.evrinex.autocadws.ui.stitch.CSAT
import com.evrinex.autocadws.ui.stitch.MarkupData
import com.evrinex.autocadws.ui.stitch.StitchView
import com.evrinex.autocadws.ui.stitch.TraceSettingStitch
import com.google.gson.Gson
import kotlinx.coroutines.launch

/**
 * A stitch web page's request run on the main thread, chosen by kind, answered on handlerId:
 * kind 1 opens the learn-more url of a CSAT survey (first the CSAT, second the url); any other
 * kind applies the trace settings a TraceSettingStitch page sends (first the JSON, second the
 * stitch).
 */
class DispatchTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val handlerId: String,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            1 -> {
                val csat = first as CSAT
                val url = second as String
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    csat.context.startActivity(intent)
                    StitchView.resolveWithEmptyObject(csat, handlerId)
                } catch (e: Exception) {
                    csat.rejectWithError(handlerId, e.message)
                }
            }

            else -> {
                val json = first as String
                val stitch = second as TraceSettingStitch
                try {
                    val markup = Gson().fromJson(json, MarkupData::class.java)
                    // Without a view model nothing is applied; the page still gets its answer.
                    val viewModel = stitch.viewModel as TraceViewModel?
                    if (viewModel != null) {
                        viewModel.viewModelScope.launch {
                            TraceSuspendLambda.applyTraceSettings(viewModel, markup)
                        }
                    }
                    StitchView.resolveWithEmptyObject(stitch, handlerId)
                } catch (e: Exception) {
                    stitch.rejectWithError(handlerId, e.message)
                }
            }
        }
    }
}
