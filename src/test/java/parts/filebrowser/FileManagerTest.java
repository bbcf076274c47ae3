package parts.filebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.drawing.EditorFragment;
import app.settings.flags.FeatureFlag;
import com.evrinex.autocad.compose.settings.featureflags.FeatureFlagValue;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.data.prefs.FeatureFlagStore;
import com.evrinex.autocadws.ui.RootActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;
import loopback.gdrive.DriveV3Server;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import servers.DataManagementServer;
import start.HostRunner;
import start.LoopbackHost;

/** The file manager's own screen: its storages, and the files other apps hand over. */
@RunWith(HostRunner.class)
public class FileManagerTest {
    /**
     * Google Drive joins the account's storage and both list their top folders; added again while its Google
     * account is signed in, the app asks to switch, and switching takes that Drive off the list.
     */
    @Test
    public void aSecondStorageListsItsTopFoldersAndGoogleDriveAsksToSwitchItsAccount() throws Exception {
        FileManagerRun run = new FileManagerRun();
        try {
            LoopbackHost.INSTANCE.services.drawings.addFolder(DataManagementServer.ROOT_ID, "Plans");
            LoopbackHost.INSTANCE.drive.addFolder(DriveV3Server.ROOT_ID, "Surveys");
            SourcesTest.connectGoogleDrive(run);
            run.click(R.id.name, "Google Drive");
            run.row(R.id.name, "Surveys");
            run.click(R.id.back);
            run.click(R.id.name, "Drawings");
            run.row(R.id.name, "Plans");
            run.click(R.id.back);
            run.click(R.id.name, "Add");
            run.clickListItem("ADD SOURCE", "Google Drive");
            TextView message = run.dialog("SwitchGoogleAccountDialog").findViewById(android.R.id.message);
            assertTrue(message.getText().toString().contains("ada@gmail.example"));
            run.dialog("SwitchGoogleAccountDialog").findViewById(android.R.id.button1).performClick();
            FileManagerRun.waitFor(() -> run.shown(R.id.name, "Google Drive").isEmpty());
        } finally {
            run.close();
        }
    }

    /**
     * Another app hands a drawing over (a VIEW intent to RootActivity): the editor opens on it. A second one handed
     * over while it is open (a free user's drawing, view-only: nothing to save) opens in its place, in a new editor.
     */
    @Test
    public void aDrawingHandedOverByAnotherAppOpensInTheEditor() throws Exception {
        File drawing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "handed.dwg");
        Files.write(drawing.toPath(), new byte[] {1, 2, 3});
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(drawing)).setClass(RuntimeEnvironment.getApplication(), RootActivity.class);
        FileManagerRun run = new FileManagerRun(view);
        try {
            FileManagerRun.waitFor(() -> run.fileManager.getChildFragmentManager().findFragmentByTag("CanvasActivity") != null);
            EditorFragment editor = (EditorFragment) run.fileManager.getChildFragmentManager().findFragmentByTag("CanvasActivity");
            FileManagerRun.waitFor(() -> Boolean.TRUE.equals(editor.getEditorViewModel().getDrawingReadyLive().getValue()));
            File second = new File(RuntimeEnvironment.getApplication().getCacheDir(), "second.dwg");
            Files.write(second.toPath(), new byte[] {4, 5, 6});
            run.host.root.newIntent(new Intent(Intent.ACTION_VIEW, Uri.fromFile(second)).setClass(RuntimeEnvironment.getApplication(), RootActivity.class));
            FileManagerRun.waitFor(() -> {
                Fragment shown = run.fileManager.getChildFragmentManager().findFragmentByTag("CanvasActivity");
                return shown instanceof EditorFragment && "second.dwg".equals(((EditorFragment) shown).getEditorViewModel().drawingNameLive.getValue());
            });
        } finally {
            run.close();
        }
    }

    /** A share link handed over (a VIEW intent to RootActivity) while share links are off, their flag's default: the notice says so. */
    @Test
    public void aShareLinkWhileShareLinksAreOffShowsTheirNotice() {
        FileManagerRun run = new FileManagerRun(shareLink("0f0e0d0c-0b0a-4909-8807-060504030201"));
        try {
            TextView message = run.dialog("OpenFileErrorDialog").findViewById(android.R.id.message);
            assertEquals(run.activity.getString(R.string.error_share_link_toggle_off_body), message.getText().toString());
        } finally {
            run.close();
        }
    }

    /** With share links on (as the flags screen overrides them), a share link handed to RootActivity opens its host drawing in the editor. */
    @Test
    public void aShareLinkOpensItsDrawingInTheEditor() throws Exception {
        shareLinksOn();
        FileManagerRun run = new FileManagerRun(() -> shareLink(LoopbackHost.INSTANCE.services.share("VIEW", "public", "upload",
                Map.of("Site/plan.dwg", new byte[] {1, 2, 3}))));
        try {
            EditorFragment editor = FolderItemsTest.editor(run, "plan.dwg");
            FileManagerRun.waitFor(() -> Boolean.TRUE.equals(editor.getEditorViewModel().getDrawingReadyLive().getValue()));
        } finally {
            run.close();
        }
    }

    /** With share links on, a link the services don't know (withdrawn, or never made): the file manager says something went wrong. */
    @Test
    public void anUnknownShareLinkSaysSomethingWentWrong() {
        shareLinksOn();
        FileManagerRun run = new FileManagerRun(shareLink(UUID.randomUUID().toString()));
        try {
            FileManagerRun.waitFor(() -> !run.shown(R.id.snackbar_text, run.activity.getString(R.string.error_general)).isEmpty());
        } finally {
            run.close();
        }
    }

    /** With share links on, a link whose expiry has passed (the services answer 410 Gone): the link-expired dialog shows. */
    @Test
    public void anExpiredShareLinkShowsItsDialog() {
        shareLinksOn();
        FileManagerRun run = new FileManagerRun(() -> shareLink(LoopbackHost.INSTANCE.services.share("VIEW", "public", "upload",
                Map.of("Site/plan.dwg", new byte[] {1}), System.currentTimeMillis() - 60_000)));
        try {
            TextView message = run.dialog("OpenFileErrorDialog").findViewById(android.R.id.message);
            assertEquals(run.activity.getString(R.string.error_share_link_expired_body), message.getText().toString());
        } finally {
            run.close();
        }
    }

    /** Share links turned on, as the flags screen overrides a flag. */
    private static void shareLinksOn() {
        new FeatureFlagStore(RuntimeEnvironment.getApplication()).saveFeatureFlag(FeatureFlag.SHARE_LINKS, new FeatureFlagValue(true, true));
    }

    /** A share link (a VIEW intent to RootActivity, the manifest's filter) to the link [id]. */
    private static Intent shareLink(String id) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://web.app.example/acad/me/sid/shares/drawings/" + id + "/editor"))
                .setClass(RuntimeEnvironment.getApplication(), RootActivity.class);
    }
}
