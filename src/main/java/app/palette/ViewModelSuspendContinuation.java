/*
 * Holds the suspended state of DrawingPropertiesViewModel.loadColors: label, items and viewModel
 * keep its progress between suspensions. invokeSuspend stores the result, sets label's top bit and
 * calls loadColors again with this object.
 */
package app.palette;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelSuspendContinuation extends ContinuationImpl {
    public int label;
    public final DrawingPropertiesViewModel owner;
    public Object result;
    public List items;
    public DrawingPropertiesViewModel viewModel;

    public ViewModelSuspendContinuation(final DrawingPropertiesViewModel owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DrawingPropertiesViewModel.access$loadColors(this.owner, this);
    }
}
