/*
 * Resumes TraceViewModel.loadTraces. It stores the resumed result, sets the top bit of label and
 * calls loadTraces again with itself and the view model held in viewModel2.
 */
package app.canvas.tasks;

import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TraceViewModelLContinuation extends ContinuationImpl {
    public final TraceViewModel viewModel2;
    public int label;
    public Object result;
    public TraceViewModel viewModel;

    public TraceViewModelLContinuation(TraceViewModel traceViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel2 = traceViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE keeps the lower state bits while marking this entry as a
        // resumption.
        this.label |= Integer.MIN_VALUE;
        return TraceViewModel.loadTraces(this.viewModel2, null, this);
    }
}
