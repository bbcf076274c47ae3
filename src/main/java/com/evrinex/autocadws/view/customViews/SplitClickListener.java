package com.evrinex.autocadws.view.customViews;

import android.view.View;

import com.evrinex.autocadws.mvp.presenters.UndoRedoPresenter;

/**
 * This is the Split button on click listener.
 *
 */
public final class SplitClickListener implements View.OnClickListener {
    final UndoRedoPanel panel;

    /**
     * @param panel Undo Redo view panel
     */
    public SplitClickListener(UndoRedoPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        UndoRedoPresenter presenter = panel.presenter;
        presenter.view.showUndoRedo();
        // showUndoRedo only sets visibility, not enabled state, so the state update has to follow
        // it.
        presenter.updateButtonsState();
    }

}
