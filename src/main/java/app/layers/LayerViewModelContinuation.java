/*
 * Resumes LayersViewModel.validateLayerName after a suspension by storing the resume value,
 * setting the sign bit of label, and calling the method again with this object and null as its
 * second argument.
 */
package app.layers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for LayersViewModel.validateLayerName; it keeps the result and label between
 * suspensions.
 */
public final class LayerViewModelContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LayersViewModel viewModel;

    public LayerViewModelContinuation(LayersViewModel layerViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = layerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LayersViewModel.validateLayerName(this.viewModel, null, this);
    }
}
