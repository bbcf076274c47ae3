package app.gestures

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlinx.coroutines.CoroutineScope

/** Handles one pointer gesture on a scrollable element, reporting its interactions. */
fun interface GestureHandler {
    suspend fun AwaitPointerEventScope.handle(
        scope: CoroutineScope,
        state: ScrollableState,
        interactions: MutableInteractionSource
    )
}
