/*
 * Inflates a layout with undo, redo and split image buttons and lets a presenter control them
 * through UndoRedoView methods that toggle enabled state and visibility. A resource flag decides
 * whether the split button is used, and when it is, the panel is laid out vertically. The show
 * methods switch between split-only, undo-only and undo-plus-redo states.
 */
package com.evrinex.autocadws.view.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.mvp.views.UndoRedoView;

/**
 * Views class that represents the panel containing the undo and redo buttons.
 */
public class UndoRedoPanel extends LinearLayout implements UndoRedoView {

    public ImageButton undoButton;
    public ImageButton redoButton;
    public ImageButton splitButton;
    /**
     * Not set here; the click listeners read it on each tap, so it must be assigned before the
     * buttons are used.
     */
    public com.evrinex.autocadws.mvp.presenters.UndoRedoPresenter presenter;

    public boolean hasSplitButton;

    public UndoRedoPanel(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Inflate layout
        inflate(context, R.layout.undo_redo_layout, this);

        // Find views
        undoButton = (ImageButton) findViewById(R.id.undo);
        redoButton = (ImageButton) findViewById(R.id.redo);
        splitButton = (ImageButton) findViewById(R.id.split);

        // Check if we have the split button in the resources
        hasSplitButton = getResources().getBoolean(R.bool.has_split_button);

        // Draws the divider drawable only between visible children, not at the ends.
        setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        setDividerDrawable(getResources().getDrawable(R.drawable.redo_undo_divider));

        if (hasSplitButton) {
            setOrientation(LinearLayout.VERTICAL);
        }


    }

    @Override
    public final Context getHostContext() {
        return getContext();
    }

    @Override
    public void setUndoEnabled(final boolean enable) {
        undoButton.setEnabled(enable);
    }

    @Override
    public void setRedoEnabled(final boolean enable) {
        redoButton.setEnabled(enable);
    }

    @Override
    public void setRedoVisibility(final boolean visible) {
        redoButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showSplitOnly() {
        splitButton.setVisibility(View.VISIBLE);
        undoButton.setVisibility(View.GONE);
        redoButton.setVisibility(View.GONE);
    }

    @Override
    public final void showUndoRedo() {
        redoButton.setVisibility(View.VISIBLE);
        undoButton.setVisibility(View.VISIBLE);
        // Touches the split button only when the resource flag says it is used; otherwise its
        // visibility is left as it was.
        if (hasSplitButton) {
            splitButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showUndoOnly() {
        splitButton.setVisibility(View.GONE);
        redoButton.setVisibility(View.GONE);
        undoButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean isRedoShown() {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both return false.
        return redoButton.getVisibility() == View.VISIBLE;
    }

    @Override
    public final boolean isSplitShown() {
        return splitButton.getVisibility() == View.VISIBLE;
    }

}
