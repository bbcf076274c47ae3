/*
 * Holds the resumable state of XrefFileStorage.createFileInFolder: the resume label, the result, a
 * name, tags, parent, an extra value and the storage kept across suspension.
 */
package app.cloud2;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileListContinuation extends ContinuationImpl {
    public int label;
    public final XrefFileStorage owner;
    public Object extra;
    public Object parent;
    public Object result;
    public String name;
    public List tags;
    public XrefFileStorage storage;

    public ProfileListContinuation(XrefFileStorage xrefFileStorage, ContinuationImpl continuation) {
        super(continuation);
        this.owner = xrefFileStorage;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit, then calls createFileInFolder again with four nulls and this
        // object to resume at the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.createFileInFolder(null, null, null, null, this);
    }
}
