/*
 * Creates the editor fragment and the argument bundles it is opened with. Two builders fill a
 * Bundle under shared key constants. One is for opening a file, with a search flag and an optional
 * external URI, and one is for opening through a share link, with a permission and a trace id.
 * newFragment attaches such a bundle to a new EditorFragment.
 */
package app.drawing;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import app.cloud2.ShareLinkInfo;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class FileFragmentFactory {

    /**
     * The keys are shared by both builders, so FILE_EXTRA holds the file in either kind of bundle.
     */
    private final static String FILE_EXTRA = "FILE_EXTRA";
    private final static String FILE_PERMISSION = "ACC_SHARE_LINK_PERMISSION";
    private final static String FILE_PERMISSION_TRACE_ID = "ACC_SHARE_LINK_PERMISSION_TRACE_ID";
    private final static String FROM_SEARCH = "FROM_SEARCH";
    private final static String EXTERNAL_URI_EXTRA = "EXTERNAL_URI_EXTRA";

    public static EditorFragment newFragment(Bundle bundle) {

        Intrinsics.checkNotNullParameter(bundle, "bundle");

        EditorFragment fragment = new EditorFragment();
        Bundle args = new Bundle();
        // putAll copies the entries into a fresh Bundle, so later puts or removes on the caller's
        // bundle do not change the fragment's arguments; the stored values themselves are the same
        // objects.
        args.putAll(bundle);
        fragment.setArguments(args);
        return fragment;
    }

    public static Bundle createFileArgs(FileFragmentFactory factory, CloudStorageItem file, boolean fromSearch) {
        // Delegates with a null URI, so EXTERNAL_URI_EXTRA is still present in the bundle but
        // holds null.
        return createFileArgsWithUri(file, fromSearch, null);
    }

    public static Bundle createFileArgsWithUri(CloudStorageItem file, boolean fromSearch, Uri extUri) {
        Intrinsics.checkNotNullParameter(file, "file");
        return BundleKt.bundleOf(
                new Pair(FILE_EXTRA, file),
                new Pair(FROM_SEARCH, Boolean.valueOf(fromSearch)),
                new Pair(EXTERNAL_URI_EXTRA, extUri)
        );
    }

    public static Bundle createShareArgs(CloudStorageItem file, ShareLinkInfo info) {
        Intrinsics.checkNotNullParameter(file, "file");
        // When info is null, both permission keys are still added with null values. FROM_SEARCH
        // and EXTERNAL_URI_EXTRA are absent from this bundle.
        return BundleKt.bundleOf(
                new Pair(FILE_EXTRA, file),
                new Pair(FILE_PERMISSION, info != null ? info.permission : null),
                new Pair(FILE_PERMISSION_TRACE_ID, info != null ? info.traceId : null)
        );
    }
}
