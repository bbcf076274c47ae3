/*
 * Holds the saved locals of DrawingViewModel.saveAsShareLink, such as the item, path, save mode
 * and size. This lets that static function carry on from the step where it stopped.
 */
package app.drawing;

import app.cloud2.SaveMode;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for DrawingViewModel.saveAsShareLink.
 */
public final class SaveAsShareLinkContinuation extends ContinuationImpl {
    public DrawingViewModel receiver;
    public Object result;
    public final DrawingViewModel editor;
    public Object arg;
    public Object arg2;
    public CloudStorageItem item;
    public String path;
    public SaveMode pending;
    public long size;
    public int label;

    public SaveAsShareLinkContinuation(DrawingViewModel appDependencies, ContinuationImpl continuation) {
        super(continuation);
        this.editor = appDependencies;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // null and 0L only fill the parameter slots; on resume the function takes its working
        // values from this continuation's fields.
        return DrawingViewModel.saveAsShareLink(this.editor, null, 0L, this);
    }
}
