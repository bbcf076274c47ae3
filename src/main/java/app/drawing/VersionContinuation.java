/*
 * Continuation object for a resumable call to DrawingViewModel.createNewDrawing. The item,
 * version, path and file-name fields are not touched here. invokeSuspend only records the resumed
 * result, sets the sign bit of label and calls that function again with the owning view model and
 * this object.
 */
package app.drawing;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VersionContinuation extends ContinuationImpl
{
    public final DrawingViewModel owner;
    public DrawingViewModel viewModel;
    public CloudStorageItem item;
    public CloudStorageVersion version;
    public String remotePath;
    public String fileName;
    public Object result;
    public int label;

    public VersionContinuation(DrawingViewModel drawingViewModel, ContinuationImpl continuation) {
        super(continuation);

        this.owner = drawingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing with 0x80000000 sets only the top bit, so the lower bits of label keep their
        // value.
        this.label |= 0x80000000;

        DrawingViewModel viewModel = this.owner;
        Object nextThisOrSort2Case = DrawingViewModel.createNewDrawing(viewModel, this);
        return nextThisOrSort2Case;
    }
}
