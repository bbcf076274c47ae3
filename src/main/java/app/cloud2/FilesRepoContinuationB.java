/*
 * Holds the state of CloudFileManager.fetchVersion across suspensions, as a saved argument and a
 * saved value. On resume it stores the result, sets the label's sign bit and re-enters
 * fetchVersion with null arguments and itself.
 */
package app.cloud2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilesRepoContinuationB extends ContinuationImpl {
    public CloudFileManager repository;
    public Object savedArgument;
    public Object savedValue;
    public Object result;
    public int label;
    public final CloudFileManager owner;

    public FilesRepoContinuationB(CloudFileManager cloudFileManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = cloudFileManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchVersion(null, null, this);
    }
}
