/*
 * Material text input field with the same drag rule as UnDraggableEditText. When a drag starts it
 * accepts only clips described as text/plain, and it leaves every later drag event to
 * TextInputEditText.
 */
package com.evrinex.autocadws.utilities;

import android.content.ClipDescription;
import android.content.Context;
import android.util.AttributeSet;
import android.view.DragEvent;

import com.google.android.material.textfield.TextInputEditText;

public final class UnDraggableTextInputEditText extends TextInputEditText {
    public UnDraggableTextInputEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean onDragEvent(DragEvent dragEvent) {
        // Action 1 is DragEvent.ACTION_DRAG_STARTED; returning false there opts this view out of
        // the rest of that drag, including the drop.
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
