/*
 * Resumption object for a suspended CloudStorageManager.ensureFolderPath call. invokeSuspend
 * stores the result, sets the flag bit, and calls ensureFolderPath on service again with three
 * null arguments and itself.
 */
package app.cloud2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.HashSet;
import java.util.Iterator;

public final class FolderListContinuation extends ContinuationImpl {
    /**
     * manager, seen, ref, iterator and name are slots for state kept across the suspension; this
     * class writes only value and flags.
     */
    public CloudStorageManager manager;
    public HashSet seen;
    public app.checks.w_2 ref;
    public Iterator iterator;
    public String name;
    public Object value;
    public int flags;
    public final CloudStorageManager service;

    public FolderListContinuation(CloudStorageManager cloudStorageManager, ContinuationImpl completion) {
        super(completion);
        service = cloudStorageManager;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Sign bit marks the call as a resumption rather than a fresh start.
        flags |= 0x80000000;
        return service.ensureFolderPath(null, null, null, this);
    }
}
