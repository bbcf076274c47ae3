/*
 * Handles clicks in the drawing-options bottom sheet: an action code fixed at construction picks a
 * DrawingViewModel call, and every branch then dismisses the sheet.
 */
package app.dalrelix;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.drawing.DrawingViewModel;
import app.drawing.PlotExportAction;


public final class FeatureClickListener implements View.OnClickListener {
    public final int action;
    public final DrawingOptionsBottomSheetDialogFragment host;

    public FeatureClickListener(DrawingOptionsBottomSheetDialogFragment drawingOptionsFragment, int i) {
        this.action = i;
        this.host = drawingOptionsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        // The view model is read through viewModel.getValue() inside each branch rather than once
        // above the switch.
        DrawingOptionsBottomSheetDialogFragment drawingOptionsFragment = this.host;
        switch (i) {
            // Action 0 sends a copy of the drawing and then dismisses the sheet.
            case 0:
                DrawingOptionsBottomSheetDialogFragment.Companion drawingOptionsFragmentCompanion = DrawingOptionsBottomSheetDialogFragment.Companion;
                ((DrawingViewModel) drawingOptionsFragment.viewModel.getValue()).onShareClicked();
                drawingOptionsFragment.dismiss();
                return;
            // Any code other than 0 lands here: the view model's scope, its main dispatcher and a
            // new PlotExportAction built around the same view model are handed to bp.f0_2.w, and
            // then the sheet is dismissed.
            default:
                DrawingOptionsBottomSheetDialogFragment.Companion drawingOptionsFragmentCompanion2 = DrawingOptionsBottomSheetDialogFragment.Companion;
                DrawingViewModel drawingViewModel = (DrawingViewModel) drawingOptionsFragment.viewModel.getValue();
                DrawingViewModel.Companion drawingViewModelCompanion = DrawingViewModel.Companion;
                bp.f0_2.w(ViewModelKt.getViewModelScope(drawingViewModel), drawingViewModel.coroutineDispatcher.main, 0, new PlotExportAction(false, drawingViewModel, null, 1), 2);
                drawingOptionsFragment.dismiss();
                return;
        }
    }
}
