/*
 * Holds the resumable state of XrefFileStorage.createFile: the resume label, the result, the tags
 * list, an item, a Parcelable and an awaitable kept across suspension.
 */
package app.cloud2;

import android.os.Parcelable;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileContinuation extends ContinuationImpl {
    public bp.q_2 awaitable;
    public int label;
    public final XrefFileStorage owner;
    public List tags;
    public Object result;
    public Object item;
    public Parcelable parcelable;

    public ProfileContinuation(XrefFileStorage xrefFileStorage, ContinuationImpl continuation) {
        super(continuation);
        this.owner = xrefFileStorage;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit, then re-enters createFile with four nulls and this object, so the
        // call resumes from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.createFile(null, null, null, null, this);
    }
}
