package app.layers;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for LayerViewModel.loadColors; it keeps the result and label between suspensions.
 */
public final class ViewModelCallbackContinuation extends ContinuationImpl {
    public LayerViewModel L$0;
    public List L$1;
    public Object result;
    public int label;
    public final LayerViewModel viewModel;

    public ViewModelCallbackContinuation(LayerViewModel layerViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = layerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering loadColors, marking the call as a resume
        // while the lower bits keep the suspension point.
        this.label |= Integer.MIN_VALUE;
        return LayerViewModel.loadColors(this.viewModel, this);
    }
}
