/*
 * Resumption object for a suspended CloudFileManager.updateFingerprints call. invokeSuspend stores
 * the delivered result in value, sets the flag bit, and calls updateFingerprints on owner again
 * with two null arguments and itself.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Map;

public final class VersionMapContinuation extends ContinuationImpl {
    /**
     * manager, map, versions, version, index and count are slots for state kept across the
     * suspension; this class writes only value and flags.
     */
    public CloudFileManager manager;
    public Map map;
    public CloudStorageVersion[] versions;
    public CloudStorageVersion version;
    public int index;
    public int count;
    public Object value;
    public int flags;
    public final CloudFileManager owner;

    public VersionMapContinuation(CloudFileManager cloudFileManager, ContinuationImpl completion) {
        super(completion);
        owner = cloudFileManager;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Sign bit marks the call as a resumption rather than a fresh start.
        flags |= 0x80000000;
        return owner.updateFingerprints(null, null, this);
    }
}
