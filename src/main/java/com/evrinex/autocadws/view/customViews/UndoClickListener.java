package com.evrinex.autocadws.view.customViews;

import android.view.View;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.analytics.events.EventTracker;
import com.evrinex.autocadws.mvp.presenters.UndoRedoPresenter;

import java.util.HashMap;

/**
 * UndoClickListener is used to communicate between the view UndoRedoPanel
 * and the presenter of the undo and redo buttons
 */
public final class UndoClickListener implements View.OnClickListener {

    final UndoRedoPanel panel;

    public UndoClickListener(UndoRedoPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        // The presenter is read on each click, not at construction, so it may be set after the
        // listener is attached.
        UndoRedoPresenter presenter = panel.presenter;
        presenter.undoRedoHandler.undo();
        // Runs after the undo so the button states reflect the new history.
        presenter.updateButtonsState();
        EventTracker.trackEvent(presenter.view.getHostContext(),
                presenter.view.getHostContext().getString(R.string.mixpanel_event_id_undo), new HashMap(),
                presenter.analyticsSource);
    }
}
