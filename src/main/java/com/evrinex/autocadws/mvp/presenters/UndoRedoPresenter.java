package com.evrinex.autocadws.mvp.presenters;

import com.evrinex.autocadws.mvp.views.UndoRedoView;
import com.lanvavex.core.Editing.ADActionsManager;

/**
 * Joins the undo and redo buttons to the drawing's actions stack: the buttons' listeners undo or
 * redo through {@link #undoRedoHandler}, then enable each button as the stack allows.
 */
public class UndoRedoPresenter {
    public final UndoRedoView view;
    public final ADActionsManager undoRedoHandler;
    /** Where the buttons sit, reported with each undo and redo. */
    public final String analyticsSource;

    public UndoRedoPresenter(UndoRedoView view, ADActionsManager undoRedoHandler, String analyticsSource) {
        this.view = view;
        this.undoRedoHandler = undoRedoHandler;
        this.analyticsSource = analyticsSource;
    }

    public void updateButtonsState() {
        view.setUndoEnabled(undoRedoHandler.canUndo());
        view.setRedoEnabled(undoRedoHandler.canRedo());
    }
}
