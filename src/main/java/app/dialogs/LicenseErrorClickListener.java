/*
 * Handles the buttons of LicenseErrorDialog; the dialog picks the kind from its source argument.
 * Kinds 0 to 2 first act on the DrawingViewModel by requesting exit, saving, or discarding
 * changes. Every kind dismisses the dialog as its last step.
 */
package app.dialogs;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.drawing.DrawingViewModel;
import app.drawing.SaveAnalyticsCoroutine;
import app.cloud2.SaveTrigger;

import coroutines.ContinuationFactory;

public final class LicenseErrorClickListener implements View.OnClickListener {

    public final int kind;
    public final LicenseErrorDialog host;

    public LicenseErrorClickListener(LicenseErrorDialog licenseErrorDialog, int i) {
        this.kind = i;
        this.host = licenseErrorDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LicenseErrorDialogFactory companion = LicenseErrorDialog.Companion;
                DrawingViewModel viewModel = (DrawingViewModel) this.host.viewModel.getValue();
                // Kind 0 only requests the exit (exitRequestedLive true); no save is issued here.
                viewModel.getExitRequestedLive().postValue(Boolean.TRUE);
                this.host.dismiss();
                return;
            case 1:
                LicenseErrorDialogFactory companion2 = LicenseErrorDialog.Companion;
                DrawingViewModel viewModel2 = (DrawingViewModel) this.host.viewModel.getValue();
                // Saves with CLOSE_DRAWING as the trigger. The dialog assigns this kind to its
                // primary button when the source is 2.
                viewModel2.save(SaveTrigger.CLOSE_DRAWING);
                this.host.dismiss();
                return;
            case 2:
                LicenseErrorDialogFactory companion3 = LicenseErrorDialog.Companion;
                DrawingViewModel viewModel3 = (DrawingViewModel) this.host.viewModel.getValue();
                SaveTrigger closeDrawing = SaveTrigger.CLOSE_DRAWING;
                // Discards changes first. It then launches SaveAnalyticsCoroutine on the view
                // model's scope, on the main dispatcher, passing the same CLOSE_DRAWING trigger.
                viewModel3.discardChanges(closeDrawing);
                ContinuationFactory.launch(ViewModelKt.getViewModelScope(viewModel3), viewModel3.coroutineDispatcher.main, 0, new SaveAnalyticsCoroutine(viewModel3, closeDrawing, null, 0), 2);
                this.host.dismiss();
                return;
            // The default case covers kind 3, which the dialog assigns for source 0; it only
            // dismisses.
            default:
                LicenseErrorDialogFactory companion4 = LicenseErrorDialog.Companion;
                this.host.dismiss();
                return;
        }
    }
}
