/*
 * Continuation object for a resumable call to DrawingViewModel.reportCanvasTelemetry. It stores
 * the view model it belongs to. On resume, it records the result, sets the top bit of label and
 * hands itself back to that function as the last argument.
 */
package app.drawing;

import app.canvas.ServiceRegistry;
import app.cloud2.FileEntry;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation2 extends ContinuationImpl
{
    public final DrawingViewModel owner;
    public DrawingViewModel viewModel;
    public FileEntry drawing;
    public ServiceRegistry storage;
    public Object result;
    public int label;

    public LoadContinuation2(DrawingViewModel drawingViewModel, ContinuationImpl continuation) {
        super(continuation);

        this.owner = drawingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 0x80000000 is the sign bit of label; OR-ing it in leaves the lower state bits unchanged.
        this.label |= 0x80000000;

        DrawingViewModel viewModel = this.owner;

        ServiceRegistry serviceRegistry = null;
        FileEntry fileEntry = null;
        // The registry and entry are passed as null; viewModel, drawing and storage are not read
        // here.
        Object nextThisOrSort2Case = DrawingViewModel.reportCanvasTelemetry(viewModel, serviceRegistry, fileEntry, this);
        return nextThisOrSort2Case;
    }
}
