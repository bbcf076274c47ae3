package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import ho.c_2;

/**
 * Keeps manager and item across resumptions, because resolveItemPath is re-entered with a null
 * item and only this object.
 */
public final class FileItemContinuation extends c_2 {
    public CloudStorageManager manager;
    public CloudStorageItem item;
    public Object value;
    public int flags;
    public final CloudStorageManager service;

    public FileItemContinuation(CloudStorageManager cloudStorageManager, c_2 completion) {
        super(completion);
        service = cloudStorageManager;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Sign bit marks the call as a resumption rather than a fresh start.
        flags |= 0x80000000;
        return service.resolveItemPath(null, this);
    }
}
