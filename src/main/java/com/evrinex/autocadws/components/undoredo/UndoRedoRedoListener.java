/*
 * Click handler for redo. It reads the presenter from the view at click time, redoes through the
 * presenter's undo manager and refreshes the button state. It then logs a redo analytics event
 * with an empty property map and the presenter's analytics source.
 */
package com.evrinex.autocadws.components.undoredo;

import android.view.View;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.analytics.tracking.AnalyticsTracker;

import java.util.HashMap;

public final class UndoRedoRedoListener implements View.OnClickListener {
    final UndoRedo undoRedo;

    public UndoRedoRedoListener(final UndoRedo undoRedo) {
        this.undoRedo = undoRedo;
    }

    @Override
    public final void onClick(final View view) {
        UndoRedoPresenter presenter = undoRedo.presenter;
        presenter.undoManager.redo();
        presenter.refreshState();
        AnalyticsTracker.trackEventWithSource(presenter.view.getHostContext(),
                presenter.view.getHostContext().getString(R.string.mixpanel_event_id_redo), new HashMap(),
                presenter.analyticsSource);
    }
}
