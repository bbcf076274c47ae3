/*
 * Defers one of four single-item Drive requests as a Callable, chosen by kind: delete, version
 * listing, latest revision or folder children. call returns the request's result unchanged and
 * lets its IOException propagate to whoever runs the Callable.
 */
package com.evrinex.autocad.crosscloudfs.googledrive;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;

import ij.k_2;

import java.io.IOException;
import java.util.concurrent.Callable;

/*
 * Runs the item request selected by kind.
 * */
public final class ItemOperationCallable implements Callable {

    public final int kind;

    public final k_2 drive;
    public final Item item;

    public ItemOperationCallable(k_2 drive, Item item, int i) {
        this.kind = i;
        this.drive = drive;
        this.item = item;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                return GDriveProvider.deleteItemRequest(this.drive, this.item);
            case 1:
                return GDriveProvider.fetchVersions(this.drive, this.item);
            case 2:
                return GDriveProvider.fetchLatestRevision(this.drive, this.item);
            // Any kind other than 0, 1 or 2 lists folder children.
            default:
                return GDriveProvider.fetchFolderChildren(this.drive, this.item);
        }
    }

}
