/*
 * Feeds two kinds of results into the TraceViewModel of the stored TracePaletteFragment. An
 * activity result carries a Boolean that decides whether a markup URI parked on the view model
 * gets imported. A fragment result carries a bundle with the chosen destination folder, which is
 * imported with no URI.
 */
package app.canvas.tasks;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class DestinationFolderResultListener implements androidx.fragment.app.o1_2, androidx.activity.result.ActivityResultCallback {
    public final TracePaletteFragment fragment;

    public DestinationFolderResultListener(TracePaletteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        boolean permissionGranted = (Boolean) obj;
        CommandSessionCompanion companion = TracePaletteFragment.Companion;
        TracePaletteFragment fragment = this.fragment;

        Uri pendingUri = fragment.getTraceViewModel().getPendingMarkupUri();
        if (pendingUri == null) {
            return;
        }

        // The pending URI is cleared before the flag is read, so a false result drops it too and a
        // second callback finds null and returns.
        fragment.getTraceViewModel().setPendingMarkupUri(null);
        if (permissionGranted) {
            fragment.getTraceViewModel().importMarkup(pendingUri, null);
        }
    }

    @Override
    public void f(Bundle bundle, String s) {
        CommandSessionCompanion companion = TracePaletteFragment.Companion;
        Intrinsics.checkNotNullParameter(s, "requestKey");

        Parcelable folder = bundle.getParcelable("DESTINATION_FOLDER_KEY");
        // A bundle without DESTINATION_FOLDER_KEY fails here with an exception rather than
        // importing into no folder.
        Intrinsics.checkNotNull(folder);

        CloudStorageItem selectedFolder = (CloudStorageItem) folder;
        this.fragment.getTraceViewModel().importMarkup(null, selectedFolder);
    }
}
