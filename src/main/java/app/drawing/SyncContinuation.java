/*
 * Continuation object for a resumable call to DrawingViewModel.collectDrawingFiles. It keeps the
 * owning view model. On resume, it stores the result, sets the top bit of label and calls that
 * function again with null as the middle argument and itself last.
 */
package app.drawing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;

public final class SyncContinuation extends ContinuationImpl
{
    public final DrawingViewModel owner;
    public DrawingViewModel viewModel;
    public Iterator iterator;
    public String name;
    public String key;
    public List items;
    public Object result;
    public int label;

    public SyncContinuation(DrawingViewModel drawingViewModel, ContinuationImpl continuation) {
        super(continuation);

        this.owner = drawingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is OR-ed in, so the lower bits of label keep their value.
        this.label |= 0x80000000;

        DrawingViewModel viewModel = this.owner;
        Object nextThisOrSort2Case = DrawingViewModel.collectDrawingFiles(viewModel, null, this);
        return nextThisOrSort2Case;
    }
}
