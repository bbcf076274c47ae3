package app.canvas.tasks;

import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel;

/**
 * Continuation frame for TraceViewModel.loadTraces. The sign bit set on label flags a resumed
 * call.
 */
public final class TraceViewModelLContinuation extends ho.c_2 {
    public final TraceViewModel viewModel2;
    public int label;
    public Object result;
    public TraceViewModel viewModel;

    public TraceViewModelLContinuation(TraceViewModel traceViewModel, ho.c_2 continuation) {
        this.viewModel2 = traceViewModel;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TraceViewModel.loadTraces(this.viewModel2, null, this);
    }
}
