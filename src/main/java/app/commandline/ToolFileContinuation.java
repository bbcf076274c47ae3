/*
 * Suspension frame for ImageAttachViewModel.resolveToolFile. Its file, title, name and path fields
 * can hold state across a suspension, and invokeSuspend re-enters that method with this frame.
 */
package app.commandline;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToolFileContinuation extends ContinuationImpl {
    public File file;
    public String title;
    public final ImageAttachViewModel host;
    public int label;
    public String name;
    public ImageAttachViewModel owner;
    public Object result;
    public String path;

    public ToolFileContinuation(ImageAttachViewModel imageAttachViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.host = imageAttachViewModel;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Both nulls passed below carry no data, so the callee must read what it needs from this
        // frame after resuming.
        this.label |= Integer.MIN_VALUE;
        return this.host.resolveToolFile(null, null, this);
    }
}
