/*
 * Suspension frame for the static ImageAttachViewModel.copyToCloudCache. It stores the resumed
 * result and re-enters that method with the host view model and this frame.
 */
package app.commandline;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToolGroupLoadContinuation extends ContinuationImpl {
    public File file;
    public final ImageAttachViewModel host;
    public int label;
    public ImageAttachViewModel owner;
    public Object result;

    public ToolGroupLoadContinuation(ImageAttachViewModel imageAttachViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.host = imageAttachViewModel;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The null argument carries no data, so the file must come from this frame's fields after
        // resuming.
        this.label |= Integer.MIN_VALUE;
        return ImageAttachViewModel.copyToCloudCache(this.host, null, this);
    }
}
