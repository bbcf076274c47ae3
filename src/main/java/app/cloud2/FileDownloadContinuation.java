/*
 * Holds the state of RecentItemManager.prepareFile between suspensions: the saved manager, item
 * and flag, plus the resume result and the state label. On resume it stores the result, sets the
 * label's sign bit and re-enters prepareFile with null arguments and itself.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileDownloadContinuation extends ContinuationImpl {
    public RecentItemManager manager;
    public CloudStorageItem item;
    public boolean flag;
    public Object result;
    public int label;
    public final RecentItemManager owner;

    public FileDownloadContinuation(RecentItemManager recentItemManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = recentItemManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.prepareFile(null, false, this);
    }
}
