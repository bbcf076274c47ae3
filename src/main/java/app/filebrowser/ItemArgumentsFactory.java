/*
 * Packs an item, its parent folder, a file extension and an int title into a Bundle under the keys
 * ITEM, PARENT, EXTENSION and TITLE.
 */
package app.filebrowser;

import android.os.Bundle;

import app.ui3.FileUtils;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ItemArgumentsFactory {
    public static Bundle makeArguments(CloudStorageItem item, CloudStorageItem parent, int title) {
        Bundle bundle;
        // Only parent is null-checked; a null item would fail at isFolder after being stored.
        Intrinsics.checkNotNullParameter(parent, "parent");
        Bundle bundle2 = new Bundle();
        bundle2.putParcelable("ITEM", item);
        bundle2.putParcelable("PARENT", parent);
        // Folders keep an empty EXTENSION. Files get "." before the value returned by substringAfterLast.
        String str = "";
        if (item.isFolder()) {
            bundle = bundle2;
        } else {
            String name = item.getName();
            List<String> list = FileUtils.imageExtensions;
            Intrinsics.checkNotNullParameter(name, "<this>");
            bundle = bundle2;
            // substringAfterLast returns the whole name when there is no dot, so "plan.v2.dwg"
            // gives ".dwg" and "readme" gives ".readme".
            str = ".".concat(StringsKt.substringAfterLast(name, '.', name));
        }
        bundle.putString("EXTENSION", str);
        bundle2.putInt("TITLE", title);
        return bundle2;
    }
}
