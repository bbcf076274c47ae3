package com.evrinex.autocadws.rebuild.utilities

import android.content.ClipDescription
import android.content.Context
import android.util.AttributeSet
import android.view.DragEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * EditText that only accepts dragged plain text
 */
class UnDraggableEditText(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs) {

    /**
     * When a drag starts, the drag is only accepted if its clip holds plain text;
     * every other drag event gets the default handling.
     */
    override fun onDragEvent(event: DragEvent): Boolean =
        if (event.action == DragEvent.ACTION_DRAG_STARTED) {
            // Returning false at drag start turns down the whole drag, so no later drag events
            // reach this view. A drag with no clip description is refused too.
            event.clipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) ?: false
        } else {
            super.onDragEvent(event)
        }
}
