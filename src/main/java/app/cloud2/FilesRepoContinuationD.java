/*
 * Holds the state of CloudStorageManager.buildRelativePath across suspensions, keeping one saved
 * string. On resume it stores the result, sets the label's sign bit and re-enters
 * buildRelativePath with a null argument and itself.
 */
package app.cloud2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilesRepoContinuationD extends ContinuationImpl {
    public CloudStorageManager manager;
    public String value;
    public Object result;
    public int label;
    public final CloudStorageManager owner;

    public FilesRepoContinuationD(CloudStorageManager cloudStorageManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = cloudStorageManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildRelativePath(null, this);
    }
}
