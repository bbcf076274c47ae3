/*
 * Creates picker dialogs with their arguments packed into a Bundle under FILE_EXTRA,
 * PREVIEW_MODE_EXTRA and ALLOWED_FILE_TYPES.
 */
package filepicker;

import java.util.Collection;
import java.util.List;

import androidx.core.os.BundleKt;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import app.filebrowser.PreviewMode;
import kotlin.Pair;

public final class FilePickerFactory {
    public static FilePickerDialogFragment newInstance(PreviewMode previewMode, CloudStorageItem cloudStorageItem, List list) {
        FilePickerDialogFragment fragment = new FilePickerDialogFragment();
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair("FILE_EXTRA", cloudStorageItem);
        pairs[1] = new Pair("PREVIEW_MODE_EXTRA", previewMode);
        // The list becomes a String array, or null when no list is given; an element that is not a
        // String makes toArray throw ArrayStoreException.
        pairs[2] = new Pair("ALLOWED_FILE_TYPES", list != null ? (String[]) ((Collection) list).toArray(new String[0]) : null);
        fragment.setArguments(BundleKt.bundleOf(pairs));
        return fragment;
    }

    public static FilePickerDialogFragment newInstanceDefaults$default(FilePickerFactory filePickerFactory, PreviewMode previewMode, CloudStorageItem cloudStorageItem, int i) {
        // Bit 2 of the mask marks the item as omitted and turns it into null; the allowed file
        // types are always null on this path.
        CloudStorageItem cloudStorageItem2 = (i & 2) != 0 ? null : cloudStorageItem;
        filePickerFactory.getClass();
        return newInstance(previewMode, cloudStorageItem2, null);
    }
}
