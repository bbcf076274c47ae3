/*
 * Edit text field that accepts drags only when they carry plain text. At the start of a drag it
 * declines any clip without a text/plain MIME type, and it passes every other drag event to the
 * standard handling.
 */
package com.evrinex.autocadws.utilities;

import android.content.ClipDescription;
import android.content.Context;
import android.util.AttributeSet;
import android.view.DragEvent;

import androidx.appcompat.widget.AppCompatEditText;

public final class UnDraggableEditText extends AppCompatEditText {
    public UnDraggableEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean onDragEvent(DragEvent dragEvent) {
        // Action 1 is DragEvent.ACTION_DRAG_STARTED; returning false there means this view
        // receives no further events for that drag.
        if (dragEvent.getAction() != 1) {
            return super.onDragEvent(dragEvent);
        }
        ClipDescription clipDescription = dragEvent.getClipDescription();
        if (clipDescription == null || !clipDescription.hasMimeType("text/plain")) {
            return false;
        }
        return true;
    }
}
