/*
 * Dialog action carrying an optional uri, an optional item and an optional item list, plus a
 * recursive flag.
 */
package app.cloud2;

import android.net.Uri;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import java.util.List;

public final class ItemsAction extends DialogAction {
    public final CloudStorageItem item;
    public final List items;
    public final boolean recursive;
    public final Uri uri;

    public ItemsAction(Uri uri, CloudStorageItem cloudStorageItem, List list, int i) {
        // Bits of i clear the arguments: 1 drops uri, 2 drops the item, 4 drops the list, and 8
        // makes recursive false. For example, i = 5 keeps only the item and leaves recursive true.
        uri = (i & 1) != 0 ? null : uri;
        cloudStorageItem = (i & 2) != 0 ? null : cloudStorageItem;
        list = (i & 4) != 0 ? null : list;
        this.uri = uri;
        this.item = cloudStorageItem;
        this.items = list;
        this.recursive = (i & 8) == 0;
    }
}
