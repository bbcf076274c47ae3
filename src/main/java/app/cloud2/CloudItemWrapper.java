/*
 * Dialog action carrying one cloud storage item; the constructor rejects a null item and stores it
 * as given.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import kotlin.jvm.internal.Intrinsics;

public final class CloudItemWrapper extends DialogAction {
    public final CloudStorageItem item;

    public CloudItemWrapper(final CloudStorageItem source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.item = source;
    }
}
