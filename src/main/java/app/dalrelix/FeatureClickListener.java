package app.dalrelix;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.drawing.DrawingViewModel;
import app.drawing.DrawingViewModelCompanion;
import app.drawing.PlotExportAction;

import async.ContinuationFactory;

/**
 * One listener class serves several options; action selects which behaviour runs.
 */
public final class FeatureClickListener implements View.OnClickListener {
    public final int action;
    public final DrawingOptionsFragment host;

    public FeatureClickListener(DrawingOptionsFragment drawingOptionsFragment, int i) {
        this.action = i;
        this.host = drawingOptionsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        DrawingOptionsFragment drawingOptionsFragment = this.host;
        switch (i) {
            // Action 0 queries the drawing view model and then dismisses the sheet.
            case 0:
                DrawingOptionsFragmentCompanion drawingOptionsFragmentCompanion = DrawingOptionsFragment.Companion;
                ((DrawingViewModel) drawingOptionsFragment.drawingViewModel.getValue()).isDrawingCopied();
                drawingOptionsFragment.dismiss();
                return;
            default:
                DrawingOptionsFragmentCompanion drawingOptionsFragmentCompanion2 = DrawingOptionsFragment.Companion;
                DrawingViewModel drawingViewModel = (DrawingViewModel) drawingOptionsFragment.drawingViewModel.getValue();
                DrawingViewModelCompanion drawingViewModelCompanion = DrawingViewModel.Companion;
                // The export runs in the view model's scope on its dispatcher, so it is not tied
                // to the sheet that is dismissed right after. The launch does not wait for the
                // export to finish.
                ContinuationFactory.launch(ViewModelKt.getViewModelScope(drawingViewModel), drawingViewModel.coroutineDispatcher.context, 0, new PlotExportAction(false, drawingViewModel, null, 1), 2);
                drawingOptionsFragment.dismiss();
                return;
        }
    }
}
