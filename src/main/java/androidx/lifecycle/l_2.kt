package androidx.lifecycle

import android.net.Uri
import app.palette.DrawingPropertiesViewModel
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel
import com.evrinex.autocadws.ui.canvas.palettes.trace.importMarkupContent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The app's merged coroutine block under its short name; [kind] picks the case and what [first]
 * and [second] hold. 22: the properties view model narrows the selection to an object type.
 * 29: imports the markup of the file at a uri (picked or shared from outside) into the open trace.
 */
class l_2(
    private val first: Any?,
    private val second: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            22 -> (first as DrawingPropertiesViewModel).filterToObjectType(second as String)
            29 -> importMarkupContent(second as TraceViewModel, first as Uri, null)
            // The other kinds' blocks are not written yet.
            else -> throw IllegalStateException("No coroutine block of kind $kind")
        }
    }
}
