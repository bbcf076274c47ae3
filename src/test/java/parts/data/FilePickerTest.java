package parts.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.filebrowser.PreviewMode;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Metadata;
import com.evrinex.autocad.services.auth.model.Account;
import com.evrinex.autocadws.AutocadApplication;
import com.evrinex.autocadws.R;

import filepicker.FilePickerDialogFragment;
import filepicker.FilePickerFactory;
import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.HostRunner;

/** The file picker opened as the file manager opens it to move an item: the folder picked goes back as the destination. */
@RunWith(HostRunner.class)
// imp.android: the engine's web-view bridge, whose native methods the sources screen's start reaches.
@Config(instrumentedPackages = {"imp.android"})
public class FilePickerTest {
    @Test
    public void thePickedFolderIsHandedBackAsTheMoveDestinationAndCancelClosesWithNone() throws InterruptedException {
        AutocadApplication app = (AutocadApplication) RuntimeEnvironment.getApplication();
        app.getComponent().cache().setAccount(new Account(1L, "user", "user@example.com", "adsk-id", "First", "Last", true, null, 1L, 0L, 0L, 0L, "analytics-id", false));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment host = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        Bundle[] result = new Bundle[1];
        host.getChildFragmentManager().setFragmentResultListener("MOVE_REQUEST_KEY", host, (key, bundle) -> result[0] = bundle);

        DialogFragment picker = FilePickerFactory.newInstanceDefaults$default(FilePickerDialogFragment.Companion, PreviewMode.FOLDER_PICKER, null, 2);
        picker.show(host.getChildFragmentManager(), "FilePickerFragment");
        shadowOf(Looper.getMainLooper()).idle();
        // The picker opens on the list of sources once its background start has run.
        for (int i = 0; i < 100 && picker.getChildFragmentManager().getFragments().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A folder is opened in the picker's browser, then picked.
        CloudStorageItem folder = new CloudStorageItem("Plans", 0L, true, 0L, 7L, "Dropbox", "me", "f7", true, new Metadata());
        picker.getChildFragmentManager().setFragmentResult("ITEM_CLICK_REQUEST_KEY", BundleKt.bundleOf(new Pair<>("ITEM_KEY", folder)));
        picker.requireView().findViewById(R.id.primaryButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(folder, result[0].getParcelable("DESTINATION_FOLDER_KEY"));
        assertFalse(picker.isAdded());

        result[0] = null;
        DialogFragment second = FilePickerFactory.newInstanceDefaults$default(FilePickerDialogFragment.Companion, PreviewMode.FOLDER_PICKER, null, 2);
        second.show(host.getChildFragmentManager(), "FilePickerFragment");
        shadowOf(Looper.getMainLooper()).idle();
        second.requireView().findViewById(R.id.secondaryButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(result[0]);
        assertFalse(second.isAdded());
    }
}
