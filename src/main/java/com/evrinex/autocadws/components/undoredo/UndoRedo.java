/*
 * Compound view that inflates undo, redo and split image buttons into itself and carries out the
 * UndoRedoView calls by changing their enabled state and visibility. Clicks are handled by the
 * separate listener classes, which read the public presenter field when a click happens, so that
 * field must be assigned before any button is clicked. Split-only mode hides undo and redo, and
 * showUndoRedo brings them back.
 */
package com.evrinex.autocadws.components.undoredo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.evrinex.autocadws.R;

public class UndoRedo extends LinearLayout implements UndoRedoView {
    public ImageButton undoButton;
    public ImageButton redoButton;
    public ImageButton splitButton;
    /**
     * Read once from a boolean resource, so the split layout can vary with the resource
     * configuration; it also selects the vertical orientation below.
     */
    public boolean hasSplitButton;

    public UndoRedoPresenter presenter;

    public UndoRedo(final Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.undo_redo_layout, this);
        undoButton = findViewById(R.id.undo);
        redoButton = findViewById(R.id.redo);
        splitButton = findViewById(R.id.split);
        hasSplitButton = getResources().getBoolean(R.bool.has_split_button);
        // Dividers are drawn only between children, never before the first or after the last.
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        setDividerDrawable(getResources().getDrawable(R.drawable.redo_undo_divider));
        if (hasSplitButton) {
            setOrientation(VERTICAL);
        }
    }

    @Override
    public final Context getHostContext() {
        return getContext();
    }

    @Override
    public void setUndoEnabled(boolean enabled) {
        undoButton.setEnabled(enabled);
    }

    @Override
    public void setRedoEnabled(boolean enabled) {
        redoButton.setEnabled(enabled);
    }

    @Override
    public void setRedoVisibility(boolean visible) {
        redoButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showSplitOnly() {
        splitButton.setVisibility(VISIBLE);
        undoButton.setVisibility(GONE);
        redoButton.setVisibility(GONE);
    }

    @Override
    public final void showUndoRedo() {
        redoButton.setVisibility(VISIBLE);
        undoButton.setVisibility(VISIBLE);
        // If the configuration has no split button, the split view's visibility is left unchanged.
        if (hasSplitButton) {
            splitButton.setVisibility(GONE);
        }
    }

    @Override
    public final void showUndoOnly() {
        splitButton.setVisibility(GONE);
        redoButton.setVisibility(GONE);
        undoButton.setVisibility(VISIBLE);
    }

    @Override
    public final boolean isRedoVisible() {
        // Compares against VISIBLE exactly, so an INVISIBLE redo button also counts as hidden.
        return redoButton.getVisibility() == VISIBLE;
    }

    @Override
    public final boolean isSplitVisible() {
        return splitButton.getVisibility() == VISIBLE;
    }
}
