package androidx.lifecycle

import android.net.Uri
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel
import com.evrinex.autocadws.ui.canvas.palettes.trace.importMarkupContent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The app's merged coroutine block under its short name; [kind] picks the case. The trace case:
 * 29 imports the markup of the file at [uri] (picked or shared from outside) into the open trace.
 */
class l_2(
    private val uri: Uri,
    private val viewModel: TraceViewModel,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        importMarkupContent(viewModel, uri, null)
    }
}
