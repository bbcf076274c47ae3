package com.evrinex.autocadws.mvp.views;

import android.content.Context;

/**
 * The undo and redo buttons as their presenter sees them (view/customViews/UndoRedoPanel).
 */
public interface UndoRedoView {
    Context getHostContext();

    void setUndoEnabled(boolean enable);

    void setRedoEnabled(boolean enable);

    void setRedoVisibility(boolean visible);

    void showSplitOnly();

    void showUndoRedo();

    void showUndoOnly();

    boolean isRedoShown();

    boolean isSplitShown();
}
