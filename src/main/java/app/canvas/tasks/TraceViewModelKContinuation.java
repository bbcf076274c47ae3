/*
 * Resumes TraceViewModel.updateTraces. It stores the resumed result, sets the top bit of label and
 * calls updateTraces again with itself, passing null in place of the other argument.
 */
package app.canvas.tasks;

import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TraceViewModelKContinuation extends ContinuationImpl {
    public final TraceViewModel viewModel;
    public int label;
    public Object result;

    public TraceViewModelKContinuation(TraceViewModel traceViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = traceViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE keeps the lower state bits while marking this entry as a
        // resumption.
        this.label |= Integer.MIN_VALUE;
        return TraceViewModel.updateTraces(this.viewModel, null, this);
    }
}
