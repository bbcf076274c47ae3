/*
 * Exposes a Compose state value while collectItems casts each element of items to Identifiable. On
 * every exit, normal or by exception, it clears pending and passes callback a CollectResult
 * holding the current value and whether the calling coroutine is still active. A failed cast still
 * runs the callback before the exception propagates.
 */
package app.collect

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import fonts.PlatformLoader
import fonts.FontCache
import fonts.TypefaceRequest
import fonts.FontEntry as Identifiable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

class ListCollector(
    @JvmField val items: List<*>,
    initialValue: Any?,
    @JvmField val config: TypefaceRequest,
    holder: FontCache,
    val callback: (CollectResult<Any?>) -> Any?,
    cacheProvider: PlatformLoader
) : State<Any?> {

    /**
     * Structural equality means writing a value equal to the current one does not count as a
     * change.
     */
    val state = mutableStateOf(initialValue, androidx.compose.runtime.structuralEqualityPolicy())
    var pending = true

    override val value: Any?
        get() = state.value

    suspend fun collectItems(): Any {
        try {
            for (i in 0 until items.size) {
                items[i] as Identifiable
            }
        } finally {
            // Reports the current value together with whether the coroutine is still active
            val active = currentCoroutineContext().isActive
            pending = false
            callback(
                CollectResult(
                    state.value,
                    active
                )
            )
        }
        return Unit
    }
}
