/*
 * Click handler for the floating action button whose behaviour is fixed at construction by type.
 * Every branch toggles the FabView. Depending on type, it also logs a plus-button click with the
 * folder's provider label, or asks the view model to start an upload or a new drawing.
 * fabView.listener is cast to NewFileViewModel, so any other listener implementation throws
 * ClassCastException on click, while a null listener just skips the extra work.
 */
package app.analytics;

import android.view.View;

import app.filebrowser.NewFileViewModel;
import app.ui3.CloudItemUtils;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums;
import com.evrinex.autocadws.utilities.FabView;

import fab.CommitListenerAdapter;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class FabClickListener implements View.OnClickListener {
    public final int type;
    public final FabView fabView;

    public FabClickListener(int type, FabView fabView) {
        this.type = type;
        this.fabView = fabView;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        FabView fabView = this.fabView;
        switch (type) {
            case 0: {
                int animationState = FabView.DEFAULT_ANIMATION_STATE;
                CommitListenerAdapter commitListenerAdapter = fabView.listener;
                if (commitListenerAdapter != null) {
                    // The event is logged before the toggle and carries the current folder's
                    // provider label under Source.
                    NewFileViewModel newFileViewModel = (NewFileViewModel) commitListenerAdapter;
                    AnalyticsReporter analyticsReporter = newFileViewModel.analyticsManager;
                    String providerLabel = CloudItemUtils.getProviderLabel(newFileViewModel.folder, newFileViewModel.accountManager);
                    analyticsReporter.reportUserAction(AnalyticsEnums.component.fileSystem, R.string.event_key_operation_plus, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, MapsKt.linkedMapOf(new Pair("Source", providerLabel)));
                }
                fabView.toggle();
                return;
            }
            case 1: {
                int animationState = FabView.DEFAULT_ANIMATION_STATE;
                fabView.toggle();
                return;
            }
            case 2: {
                int animationState = FabView.DEFAULT_ANIMATION_STATE;
                // The upload and new-drawing branches toggle first, so the button changes state
                // even when no listener is attached.
                fabView.toggle();
                CommitListenerAdapter commitListenerAdapter2 = fabView.listener;
                if (commitListenerAdapter2 != null) {
                    ((NewFileViewModel) commitListenerAdapter2).onNewFileAction(NewDrawingAction.UPLOAD);
                    return;
                }
                return;
            }
            // Any type other than 0, 1 or 2 lands here, including the 3 set by the single-argument
            // constructor.
            default: {
                NewDrawingAction action = NewDrawingAction.NEW_DRAWING;
                int animationState = FabView.DEFAULT_ANIMATION_STATE;
                fabView.toggle();
                CommitListenerAdapter commitListenerAdapter3 = fabView.listener;
                if (commitListenerAdapter3 != null) {
                    ((NewFileViewModel) commitListenerAdapter3).onNewFileAction(action);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Fixes type to 3, so each click toggles the button and requests NEW_DRAWING.
     */
    public FabClickListener(FabView fabView) {
        this.type = 3;
        NewDrawingAction action = NewDrawingAction.NEW_DRAWING;
        this.fabView = fabView;
    }
}
