/*
 * Passes errors unchanged to the wrapped Callback1 and turns each success into a path string. Mode
 * 0 reads the project path from an Item's metadata. Any other mode cuts a parent path string down
 * to its folder part.
 */
package com.evrinex.autocad.crosscloudfs.forge;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import kotlin.text.StringsKt;

public final class ItemPathCallback implements Callback1 {
    // 0: reports the item's project path, otherwise: reports the folder part of a parent path
    public final int mode;
    public final Callback1 $callback;

    public ItemPathCallback(Callback1 callback1, int mode) {
        this.mode = mode;
        this.$callback = callback1;
    }

    @Override
    public void onError(ErrorCode errorCode) {
        this.$callback.onError(errorCode);
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.mode) {
            case 0: {
                Item item = (Item) obj;
                // If the metadata has no "path_in_project" entry, or its value is null, the
                // callback gets "" rather than null.
                String str = (String) item.getMetadata().get("path_in_project");
                if (str == null) {
                    str = "";
                }
                this.$callback.onSuccess(str);
                return;
            }
            default: {
                // Takes the part from the second "/" up to the last "/", or "/" when there is none.
                String parentItemPath = (String) obj;
                // Example: for "/Project/Folder/Sub/file.dwg", start is 8 and end is 19, giving
                // "/Folder/Sub". For "/Project/file.dwg", start and end are both 8, so the result
                // is "/". A string with no "/" yields -1 and falls back to "/" as well.
                int start = StringsKt.indexOf(parentItemPath, "/", StringsKt.indexOf(parentItemPath, "/", 0, false) + 1, false);
                int end = StringsKt.lastIndexOf(parentItemPath, "/", StringsKt.getLastIndex(parentItemPath), false);
                if (start >= 0 && start < end) {
                    this.$callback.onSuccess(parentItemPath.substring(start, end));
                } else {
                    this.$callback.onSuccess("/");
                }
                return;
            }
        }
    }
}
