/*
 * Defers a rename or a folder creation as a Callable. Which one runs is fixed by the constructor's
 * parameter order, not by an explicit kind argument, and call lets the request's IOException
 * propagate.
 */
package com.evrinex.autocad.crosscloudfs.googledrive;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;

import ij.k_2;

import java.io.IOException;
import java.util.concurrent.Callable;

/*
 * Renames an item or creates a folder, chosen by the constructor used.
 * */
public final class ItemCallable implements Callable {

    public final int kind;

    public final String name;
    public final k_2 drive;
    public final Item item;

    /**
     * Passing the drive before the item selects kind 0, the rename request.
     */
    public ItemCallable(String str, k_2 drive, Item item) {
        this.kind = 0;
        this.name = str;
        this.drive = drive;
        this.item = item;
    }

    /**
     * Passing the item before the drive selects kind 1, folder creation, so the argument order
     * alone decides the operation.
     */
    public ItemCallable(String str, Item item, k_2 drive) {
        this.kind = 1;
        this.name = str;
        this.item = item;
        this.drive = drive;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                return GDriveProvider.renameItemRequest(this.name, this.item, this.drive);
            default:
                return GDriveProvider.createFolderRequest(this.name, this.item, this.drive);
        }
    }
}
