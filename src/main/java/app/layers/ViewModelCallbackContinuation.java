/*
 * Resumes LayersViewModel.loadColors after a suspension by storing the resume value, setting the
 * sign bit of label, and calling loadColors again with this object.
 */
package app.layers;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for LayersViewModel.loadColors; it keeps the result and label between suspensions.
 */
public final class ViewModelCallbackContinuation extends ContinuationImpl {
    /**
     * L$0 and L$1 hold a LayersViewModel and a List; nothing in this class writes them.
     */
    public LayersViewModel L$0;
    public List L$1;
    public Object result;
    public int label;
    public final LayersViewModel viewModel;

    public ViewModelCallbackContinuation(LayersViewModel layerViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = layerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LayersViewModel.loadColors(this.viewModel, this);
    }
}
