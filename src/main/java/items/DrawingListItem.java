package items;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

/** A row of a drawing list: the cloud item it shows. */
public final class DrawingListItem {
    public final CloudStorageItem item;

    public DrawingListItem(CloudStorageItem item) {
        this.item = item;
    }
}
