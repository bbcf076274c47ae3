/*
 * Holds the resumable state of CloudFileManager.resolveRootItem: the resume label, the result, a
 * map, the manager, a Parcelable and a boolean kept across suspension.
 */
package app.cloud2;

import android.os.Parcelable;

import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapContinuation extends ContinuationImpl {
    public int label;
    public final CloudFileManager owner;
    public Map map;
    public Object result;
    public CloudFileManager store;
    public Parcelable parcelable;
    public boolean flag;

    public MapContinuation(CloudFileManager cloudFileManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = cloudFileManager;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit to flag a resumption; resolveRootItem takes only this object, so
        // no placeholder arguments are needed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveRootItem(this);
    }
}
