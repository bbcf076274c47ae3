/*
 * Click handler for undo, mirroring the redo handler. It reads the presenter when the click
 * happens, undoes through the undo manager and refreshes the button state. It then logs an undo
 * analytics event with an empty property map and the presenter's analytics source.
 */
package com.evrinex.autocadws.components.undoredo;

import android.view.View;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.analytics.tracking.AnalyticsTracker;

import java.util.HashMap;

public final class UndoRedoUndoListener implements View.OnClickListener {
    final UndoRedo undoRedo;
    
    public UndoRedoUndoListener(final UndoRedo undoRedo) {
        this.undoRedo = undoRedo;
    }

    @Override
    public final void onClick(final View view) {
        UndoRedoPresenter presenter = undoRedo.presenter;
        presenter.undoManager.undo();
        presenter.refreshState();
        AnalyticsTracker.trackEventWithSource(presenter.view.getHostContext(),
                presenter.view.getHostContext().getString(R.string.mixpanel_event_id_undo), new HashMap(),
                presenter.analyticsSource);
    }
}
