package app.dialogs;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.cloud2.SaveTrigger;
import app.drawing.DrawingTaskCoroutine;
import app.drawing.DrawingViewModel;
import app.drawing.SaveAnalyticsCoroutine;
import coroutines.ContinuationFactory;

/**
 * Handles the three buttons of the save-changes dialog, chosen by action.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int action;

    public final SaveChangesDialog fragment;

    public final SaveTrigger item;

    public ActionClickListener(final SaveChangesDialog fragment, final SaveTrigger item, int action) {
        this.action = action;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // 0 saves, 1 discards, and any other value runs the drawing task. Discarding leaves the
        // dialog open; the other two dismiss it.
        switch (action) {
            case 0: {
                SaveChangesDialog fragment = this.fragment;
                // The save is launched in the view model's scope before the dialog closes.
                ((DrawingViewModel) fragment.viewModel.getValue()).saveWithTrigger(this.item);
                fragment.dismiss();
                return;
            }
            case 1: {
                DrawingViewModel viewModel = (DrawingViewModel) this.fragment.viewModel.getValue();
                SaveTrigger item = this.item;
                // The discard runs first; the don't-save analytics run after it in the view model's
                // scope.
                viewModel.discardChanges(item);
                ContinuationFactory.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.coroutineDispatcher.main, 0, new SaveAnalyticsCoroutine(viewModel, item, null, 0), 2);
                return;
            }
            default: {
                SaveChangesDialog fragment = this.fragment;
                DrawingViewModel viewModel = (DrawingViewModel) fragment.viewModel.getValue();
                ContinuationFactory.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.coroutineDispatcher.main, 0, new DrawingTaskCoroutine(0, viewModel, this.item.toSaveMode()), 2);
                // Dismissing after the launch does not cancel the task, because it belongs to the
                // view model's scope.
                fragment.dismiss();
                return;
            }
        }
    }
}
