/*
 * A Runnable that DownloadResultHandler posts to the main-thread handler when a version lookup or
 * download fails. It calls onItemFailed with the file and error code on every listener held by the
 * manager.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class ListenerNotifier implements Runnable {
    public final int variant;
    public final OfflineFileManager manager;
    public final CloudStorageItem file;
    public final ErrorCode errorCode;

    public ListenerNotifier(@NotNull OfflineFileManager manager, @NotNull CloudStorageItem file, @NotNull ErrorCode errorCode, int variant) {
        this.variant = variant;
        this.manager = manager;
        this.file = file;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(this.file, "$file");
        Intrinsics.checkNotNullParameter(this.errorCode, "$errorCode");
        // The ArrayList is iterated directly, so a listener that adds or removes listeners during
        // onItemFailed makes the iterator throw ConcurrentModificationException.
        for (CloudItemListener l : (ArrayList<CloudItemListener>)manager.listeners) {
                l.onItemFailed(file, errorCode);
        }
    }
}
