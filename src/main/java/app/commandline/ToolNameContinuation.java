/*
 * Suspension frame for the static ImageAttachViewModel.uploadImageToCloud. invokeSuspend stores
 * the resumed result, sets the sign bit of label and re-enters that method with the host and this
 * frame.
 */
package app.commandline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToolNameContinuation extends ContinuationImpl {
    public final ImageAttachViewModel host;
    public int label;
    public String name;
    public ImageAttachViewModel owner;
    public Object result;
    public String value;


    public ToolNameContinuation(ImageAttachViewModel imageAttachViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.host = imageAttachViewModel;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // No other arguments are passed, so name and value are the only places this frame can keep
        // data across the suspension.
        this.label |= Integer.MIN_VALUE;
        return ImageAttachViewModel.uploadImageToCloud(this.host, this);
    }
}
