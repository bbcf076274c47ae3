package androidx.fragment.app;

import app.drawing.DrawingViewModel;
import app.drawing.EditorFragment;
import app.plot.PlotState;

import com.evrinex.autocad.engine.generated.PlotStatus;

import stitch.ContainerListener;

/**
 * Work a stitch page hands to the main thread. With kind 13 the find toolbar searches the drawing:
 * target is the editor, first the FindWhereOption, second the FindText. The plot form reports a
 * plot job's end to the plot container: a success leaves plotting idle, a failure ends it. With
 * kinds 15 and 16 a Retrofit call's callback hears its response or failure on the callback executor.
 */
public final class PostedTask implements Runnable {
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public PostedTask(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = null;
        this.kind = kind;
    }

    /** A plot job's status, its id and the PDF it wrote, for the plot container. */
    public PostedTask(ContainerListener container, PlotStatus status, String jobId, String pdfPath) {
        this.target = container;
        this.first = status;
        this.second = jobId;
        this.third = pdfPath;
        this.kind = -1;
    }

    @Override
    public void run() {
        if (kind == 15 || kind == 16) {
            // Retrofit's callback executor: the call's callback hears the response (15) or the
            // failure (16) on the executor's thread; a response to a call canceled meanwhile is
            // reported as a failure.
            app.network.retrofit.m_2 call = (app.network.retrofit.m_2) ((app.shared.TaggedAdapter) target).secondary;
            retrofit2.Callback<Object> callback = (retrofit2.Callback<Object>) first;
            if (kind == 16) {
                callback.onFailure(call, (Throwable) second);
            } else if (call.delegate.isCanceled()) {
                callback.onFailure(call, new java.io.IOException("Canceled"));
            } else {
                callback.onResponse(call, (retrofit2.Response<Object>) second);
            }
            return;
        }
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
