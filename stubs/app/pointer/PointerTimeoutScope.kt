// Stand-in for Compose's pointer-input handler coroutine (the PointerEventHandlerCoroutine of
// SuspendingPointerInputModifierNodeImpl, internal there) under a short name: it holds the
// continuation waiting for the next pointer event, which a timeout fails.
package app.pointer

import androidx.compose.ui.input.pointer.PointerEvent
import kotlin.coroutines.Continuation

class PointerTimeoutScope {
    var continuation: Continuation<PointerEvent>? = null
}
