/*
 * Creates FolderFragment instances whose folder, preview mode, search flag and allowed file types
 * are passed through the fragment's arguments bundle.
 */
package app.filebrowser;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import pairs.EventParam;
import oj.BundleBuilder;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FolderFragmentFactory {

    // Applies the default arguments selected by the bit mask.
    public static FolderFragment newFolderFragment$default(FolderFragmentFactory folderFragmentFactory, CloudStorageItem cloudStorageItem, PreviewMode previewMode, List list, int defaultsMask) {
        // Bit 2 replaces the preview mode with REGULAR. Bit 4 makes fromSearch false, and its
        // absence makes it true. Bit 8 drops the list. For example, a mask of 6 gives REGULAR,
        // fromSearch false and the given list.
        if ((defaultsMask & 2) != 0) {
            previewMode = PreviewMode.REGULAR;
        }
        return newFolderFragment(cloudStorageItem, previewMode, (defaultsMask & 4) == 0, (defaultsMask & 8) != 0 ? null : list);
    }

    public static FolderFragment newFolderFragment(CloudStorageItem folder, PreviewMode previewMode, boolean fromSearch, List allowedFileTypes) {
        Intrinsics.checkNotNullParameter(folder, "folder");
        Intrinsics.checkNotNullParameter(previewMode, "previewMode");
        FolderFragment folderFragment = new FolderFragment();
        // The list is copied into a String[], so any non-String element throws
        // ArrayStoreException; a null list is stored as null.
        folderFragment.setArguments(BundleBuilder.bundleOf(new EventParam("FOLDER", folder), new EventParam("PREVIEWMODE", previewMode), new EventParam("FROM_SEARCH", Boolean.valueOf(fromSearch)), new EventParam("ALLOWED_FILE_TYPES", allowedFileTypes != null ? (String[]) allowedFileTypes.toArray(new String[0]) : null)));
        return folderFragment;
    }
}
