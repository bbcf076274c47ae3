package parts.filebrowser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import app.drawing.EditorFragment;
import com.evrinex.autocadws.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zzp;
import hosts.EngineCommandLineHost;
import hosts.EngineDocumentHost;
import hosts.EngineLayersHost;
import hosts.EngineLayoutsHost;
import hosts.EngineSystemVariablesHost;
import hosts.EngineTracesHost;
import hosts.EngineSelectionHost;
import hosts.EngineXrefsHost;
import hosts.GoogleTokenHost;
import loopback.gdrive.DriveV3Server;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import servers.DataManagementServer;
import start.HostRunner;
import start.LoopbackHost;

/** Signed in, the file manager lists the storages the account's session connects (through the storage core). */
@RunWith(HostRunner.class)
@Config(instrumentedPackages = {"imp.android"}, shadows = GoogleTokenHost.class)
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
}
