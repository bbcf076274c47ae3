/*
 * Click handler for the split button: it asks the presenter's view to show undo and redo, then has
 * the presenter refresh its state.
 */
package com.evrinex.autocadws.components.undoredo;

import android.view.View;

public final class UndoRedoSplitListener implements View.OnClickListener {
    final UndoRedo undoRedo;

    public UndoRedoSplitListener(final UndoRedo undoRedo) {
        this.undoRedo = undoRedo;
    }

    @Override
    public final void onClick(final View view) {
        UndoRedoPresenter presenter = undoRedo.presenter;
        presenter.view.showUndoRedo();
        presenter.refreshState();
    }
}
