package androidx.fragment.app;

import app.drawing.DrawingViewModel;
import app.drawing.EditorFragment;
import app.plot.PlotState;

import com.evrinex.autocad.engine.generated.PlotStatus;

import stitch.ContainerListener;

/**
 * Work a stitch page hands to the main thread. With kind 13 the find toolbar searches the drawing:
 * target is the editor, first the FindWhereOption, second the FindText. The plot form reports a
 * plot job's end to the plot container: a success leaves plotting idle, a failure ends it.
 */
public final class m_2 implements Runnable {
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public m_2(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = null;
        this.kind = kind;
    }

    /** A plot job's status, its id and the PDF it wrote, for the plot container. */
    public m_2(ContainerListener container, PlotStatus status, String jobId, String pdfPath) {
        this.target = container;
        this.first = status;
        this.second = jobId;
        this.third = pdfPath;
        this.kind = -1;
    }

    @Override
    public void run() {
        if (kind == 13) {
            EditorFragment editor = (EditorFragment) target;
            String findWhereOption = (String) first;
            String findText = (String) second;
            editor.getBinding().findView.load(findText, findWhereOption, true);
            return;
        }
        DrawingViewModel viewModel = ((ContainerListener) target).fragment.getViewModel();
        PlotStatus status = (PlotStatus) first;
        viewModel.setPlotState(status == PlotStatus.Failure ? PlotState.PLOT_TERMINATED : PlotState.PLOT_IDLE);
    }
}
