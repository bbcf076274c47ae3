package parts.filebrowser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import app.cloud.ui.CloudSourcesViewModel;
import app.drawing.EditorFragment;
import com.dropbox.core.android.AuthActivity;
import com.evrinex.autocad.crosscloudfs.box.BoxAuthCompletionActivity;
import com.evrinex.autocadws.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zzp;
import hosts.EngineCommandLineHost;
import hosts.EngineDocumentHost;
import hosts.EngineLayersHost;
import hosts.EngineLayoutsHost;
import hosts.EngineSystemVariablesHost;
import hosts.EngineTracesHost;
import hosts.EngineColorsHost;
import hosts.EngineLineWeightsHost;
import hosts.EngineLinetypesHost;
import hosts.EnginePolarAnglesHost;
import hosts.EngineSelectionHost;
import hosts.EngineStylesHost;
import hosts.EngineUnitsHost;
import hosts.EngineXrefsHost;
import hosts.GoogleTokenHost;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import loopback.box.BoxApiServer;
import loopback.gdrive.DriveV3Server;
import loopback.onedrive.GraphDriveServer;
import net.openid.appauth.AuthorizationManagementActivity;
import net.openid.appauth.RedirectUriReceiverActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import servers.DataManagementServer;
import start.HostRunner;
import start.LoopbackHost;

/** Signed in, the file manager lists the storages the account's session connects (through the storage core). */
@RunWith(HostRunner.class)
public class SourcesTest {
    @Test
    public void theAccountsStoragesAreListed() {
        FileManagerRun run = new FileManagerRun();
        try {
            run.row(R.id.name, "Drawings");
            run.row(R.id.name, "Local");
            run.row(R.id.name, "Add");
        } finally {
            run.close();
        }
    }

    /**
     * Add, Google Drive: the host's Google sign-in keeps the account (on the device and in Play services' sign-in
     * store, zzp) and answers with it; the storage is listed.
     */
    static void connectGoogleDrive(FileManagerRun run) throws Exception {
        zzp.zzd(run.activity).clear(); // no Google account signed in yet (the store outlives a test)
        run.click(R.id.name, "Add");
        run.clickListItem("ADD SOURCE", "Google Drive");
        signInToGoogle(run);
        run.row(R.id.name, "Google Drive");
    }

    /** The Google sign-in the app started answers with the account. */
    static void signInToGoogle(FileManagerRun run) throws Exception {
        Intent signIn = shadowOf(run.activity).getNextStartedActivityForResult().intent;
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g-1\",\"email\":\"ada@gmail.example\",\"expirationTime\":\""
                + (System.currentTimeMillis() / 1000 + 3600) + "\",\"obfuscatedIdentifier\":\"g-1\",\"grantedScopes\":[\"https://www.googleapis.com/auth/drive\"]}");
        shadowOf(AccountManager.get(run.activity)).addAccount(new Account("ada@gmail.example", "com.google"));
        zzp.zzd(run.activity).zzc(GoogleSignInOptions.DEFAULT_SIGN_IN, account);
        shadowOf(run.activity).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
    }

    /** A recent drawing of a storage since disconnected, tapped: the storage is connected again and the editor shows the drawing. */
    @Test
    public void aRecentFileOfADisconnectedStorageConnectsItAndOpens() throws Exception {
        // Touched as a user touches it (touch mode): the icons of the rows take no focus as rows come and go.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        FileManagerRun run = new FileManagerRun();
        try {
            LoopbackHost.INSTANCE.drive.addFile(DriveV3Server.ROOT_ID, "survey.dwg", new byte[16]);
            connectGoogleDrive(run);
            run.click(R.id.name, "Google Drive");
            openedAndClosed(run, "survey.dwg");
            run.click(R.id.back);
            run.row(R.id.name, "Google Drive").findViewById(R.id.actions).performClick();
            FileManagerRun.waitFor(() -> run.root().findViewById(R.id.disconnect) != null);
            run.root().findViewById(R.id.disconnect).performClick();
            FileManagerRun.idle();
            run.dialog("DisconnectDialog").findViewById(android.R.id.button1).performClick();
            FileManagerRun.waitFor(() -> run.shown(R.id.name, "Google Drive").isEmpty());
            // Another drawing opened: the recent files are listed again, survey.dwg's storage not connected.
            LoopbackHost.INSTANCE.services.drawings.addDrawing(DataManagementServer.ROOT_ID, "site.dwg", new byte[16]);
            run.click(R.id.name, "Drawings");
            openedAndClosed(run, "site.dwg");
            run.click(R.id.back);
            // Tapped, it connects Google Drive again: the Google account still signed in is switched first.
            FolderItemsTest.recent(run, "survey.dwg").performClick();
            run.dialog("SwitchGoogleAccountDialog").findViewById(android.R.id.button1).performClick();
            // The switch removes the storage's mapping (on the storage's queue), then signs the Google account out.
            FileManagerRun.waitFor(() -> GoogleSignIn.getLastSignedInAccount(run.activity) == null);
            FolderItemsTest.recent(run, "survey.dwg").performClick();
            FileManagerRun.idle();
            signInToGoogle(run);
            FolderItemsTest.editor(run, "survey.dwg");
        } finally {
            run.close();
        }
    }

    /** [name], listed in the folder shown, opened in the editor, then closed by its close button. */
    private static void openedAndClosed(FileManagerRun run, String name) {
        run.click(R.id.name, name);
        EditorFragment editor = FolderItemsTest.editor(run, name);
        FileManagerRun.waitFor(() -> Boolean.TRUE.equals(editor.getEditorViewModel().getDrawingReadyLive().getValue()));
        // Kept open until its recent copy is made (a close cancels the editor's jobs, that copy among them).
        CloudSourcesViewModel sources = new ViewModelProvider(run.fileManager).get(CloudSourcesViewModel.class);
        FileManagerRun.waitFor(() -> sources.getRecentItems().getValue() != null
                && sources.getRecentItems().getValue().stream().anyMatch(recent -> name.equals(recent.getItem().getName())));
        run.click(R.id.close);
        FileManagerRun.waitFor(() -> FolderItemsTest.recent(run, name) != null && run.fileManager.getChildFragmentManager().findFragmentByTag("CanvasActivity") == null);
    }

    @Test
    public void aStorageIsConnectedFromAddAndOpensOnItsFiles() throws Exception {
        FileManagerRun run = new FileManagerRun();
        try {
            LoopbackHost.INSTANCE.drive.addFile(DriveV3Server.ROOT_ID, "survey.dwg", new byte[] {1});
            connectGoogleDrive(run);
            run.click(R.id.name, "Google Drive");
            run.row(R.id.name, "survey.dwg");
        } finally {
            run.close();
        }
    }

    /** A source's info panel names its account; disconnect, once confirmed, takes the source off the list. */
    @Test
    public void aSourcesInfoShowsItsAccountAndItDisconnects() throws Exception {
        FileManagerRun run = new FileManagerRun();
        try {
            connectGoogleDrive(run);
            run.row(R.id.name, "Google Drive").findViewById(R.id.actions).performClick();
            // The info panel is the end drawer, which slides in as it is drawn (Robolectric draws nothing): its views by id.
            FileManagerRun.waitFor(() -> run.root().findViewById(R.id.account) != null);
            assertEquals("ada@gmail.example", ((TextView) run.root().findViewById(R.id.account)).getText().toString());
            run.root().findViewById(R.id.disconnect).performClick();
            FileManagerRun.idle();
            run.dialog("DisconnectDialog").findViewById(android.R.id.button1).performClick();
            FileManagerRun.waitFor(() -> run.shown(R.id.name, "Google Drive").isEmpty());
        } finally {
            run.close();
        }
    }

    /** Add, OneDrive: its sign-in signs the drive's user in; the storage lists the drive's folders, and disconnected leaves the list. */
    @Test
    public void oneDriveConnectsFromAddListsItsFoldersAndDisconnects() {
        FileManagerRun run = new FileManagerRun();
        try {
            LoopbackHost.INSTANCE.oneDrive.addFolder(GraphDriveServer.ROOT_ID, "Surveys");
            run.click(R.id.name, "Add");
            run.clickListItem("ADD SOURCE", "OneDrive");
            listsAndDisconnects(run, "OneDrive", "Surveys");
        } finally {
            run.close();
        }
    }

    /** The storage [name] lists its [folder]; disconnected, it leaves the list. */
    private static void listsAndDisconnects(FileManagerRun run, String name, String folder) {
        run.click(R.id.name, name);
        run.row(R.id.name, folder);
        run.click(R.id.back);
        run.row(R.id.name, name).findViewById(R.id.actions).performClick();
        FileManagerRun.waitFor(() -> run.root().findViewById(R.id.disconnect) != null);
        run.root().findViewById(R.id.disconnect).performClick();
        FileManagerRun.idle();
        run.dialog("DisconnectDialog").findViewById(android.R.id.button1).performClick();
        FileManagerRun.waitFor(() -> run.shown(R.id.name, name).isEmpty());
    }

    /**
     * Add, Dropbox: its sign-in screen opens the loopback Dropbox's authorize page in the browser, which (the user allowing the
     * app) sends the browser back to the app's scheme; the storage lists the folders, and disconnected leaves the list.
     */
    @Test
    public void dropboxConnectsFromAddListsItsFoldersAndDisconnects() throws Exception {
        FileManagerRun run = new FileManagerRun();
        try {
            LoopbackHost.INSTANCE.dropbox.addFolder("/Surveys");
            run.click(R.id.name, "Add");
            run.clickListItem("ADD SOURCE", "Dropbox");
            ActivityController<AuthActivity> signIn = Robolectric.buildActivity(AuthActivity.class, shadowOf(run.activity).getNextStartedActivity()).setup();
            FileManagerRun.idle();
            // The browser shows the authorize page, which the setting's server answers for Dropbox's web host.
            Uri authorize = shadowOf(signIn.get()).getNextStartedActivity().getData();
            HttpURLConnection page = (HttpURLConnection) new URL(LoopbackHost.INSTANCE.dropbox.url() + authorize.getEncodedPath().substring(1) + "?" + authorize.getEncodedQuery()).openConnection();
            page.setInstanceFollowRedirects(false);
            signIn.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location"))));
            // Back in the app, which reads the sign-in's result as it resumes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            listsAndDisconnects(run, "Dropbox", "Surveys");
        } finally {
            run.close();
        }
    }

    /**
     * Add, Box: its sign-in opens the loopback Box's authorize page in the browser, which (the user allowing the app) sends the
     * browser back to the app's redirect; the storage lists the folders, and disconnected leaves the list.
     */
    @Test
    public void boxConnectsFromAddListsItsFoldersAndDisconnects() throws Exception {
        FileManagerRun run = new FileManagerRun();
        try {
            LoopbackHost.INSTANCE.box.addFolder(BoxApiServer.ROOT_ID, "Surveys");
            run.click(R.id.name, "Add");
            run.clickListItem("ADD SOURCE", "Box");
            ActivityController<AuthorizationManagementActivity> signIn = Robolectric.buildActivity(AuthorizationManagementActivity.class, shadowOf(run.activity).getNextStartedActivity()).setup();
            // The browser shows the authorize page, at the setting's server, which sends it to the app's redirect.
            HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(signIn.get()).getNextStartedActivity().getDataString()).openConnection();
            page.setInstanceFollowRedirects(false);
            Activity redirect = Robolectric.buildActivity(RedirectUriReceiverActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location")))).create().get();
            // The browser, over the sign-in screen, hands the redirect to the app, which brings the sign-in screen back.
            signIn.pause().stop().newIntent(shadowOf(redirect).getNextStartedActivity()).restart().start().resume();
            // The sign-in hands its result to the app's completion screen, which exchanges the code.
            Robolectric.buildActivity(BoxAuthCompletionActivity.class, shadowOf(signIn.get()).getNextStartedActivity()).create();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            listsAndDisconnects(run, "Box", "Surveys");
        } finally {
            run.close();
        }
    }
}
