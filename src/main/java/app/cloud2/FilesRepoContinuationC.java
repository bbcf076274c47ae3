/*
 * Holds the state of CloudFileManager.computeCacheSize across suspensions: a mutable LongRef and
 * an items array with an index and a length for a loop over it. On resume it stores the result,
 * sets the label's sign bit and calls computeCacheSize again with itself.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilesRepoContinuationC extends ContinuationImpl {
    public CloudFileManager repository;
    public kotlin.jvm.internal.Ref.LongRef ref;
    public CloudStorageItem[] items;
    public int index;
    public int length;
    public Object result;
    public int label;
    public final CloudFileManager owner;

    public FilesRepoContinuationC(CloudFileManager cloudFileManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = cloudFileManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.computeCacheSize(this);
    }
}
