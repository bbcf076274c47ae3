/*
 * Drives the legacy sign-in and sign-up screens and the external-file handler from start to
 * finish. Screens are started through manifest resolution. Their account requests arrive as
 * started AccountService intents, which the tests run by hand against a loopback services server
 * opened in try-with-resources. Results are read from UserSession, the SDK session token, toasts,
 * dialogs and the next started activity. The two file tests launch and sign in the app through
 * SignInHost, register a test provider as another app, and follow the view intent from
 * ExternalFileActivity into the running root activity.
 */
package parts.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.drawing.EditorFragment;
import app.main.FileManagerFragment;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.Login.IntroActivity;
import com.evrinex.autocadws.ui.RootActivity;
import com.evrinex.autocadws.view.activities.AccountActivity;
import com.evrinex.autocadws.view.activities.ExternalFileActivity;
import com.evrinex.autocadws.view.activities.WelcomeActivity;
import com.evrinex.sdk.SdkManager;
import com.evrinex.sdk.UserSession;
import com.evrinex.sdk.controller.service.account.AccountService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.Supplier;

import parts.signin.SignInHost;

import servers.ServicesServer;
import start.HostRunner;
import start.LoopbackHost;

/** The older sign-in screens, each started through the manifest, against the loopback services. */
@RunWith(HostRunner.class)
public class SignInScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Resolves the intent through the manifest, fails naming the intent if nothing matches, and
     * builds and sets up the resolved class with that intent.
     */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("the manifest declares " + intent, info);
        return Robolectric.buildActivity((Class<T>) Class.forName(info.activityInfo.name), intent).setup().get();
    }

    /** Runs the SDK's account requests that the app started, as the system runs its services. */
    private void runStartedServices() {
        // Each pass gives the main looper a second, so the screen's callbacks can run and queue
        // the next request. It then runs that request on an AccountService built for it. The loop
        // ends only when no service start is queued, so a reply that starts a further request is
        // followed as well.
        for (Intent started; ; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            if ((started = shadowOf(app).getNextStartedService()) == null) {
                return;
            }
            // Any started service other than AccountService fails the test here, rather than being
            // skipped.
            assertEquals(AccountService.class.getName(), started.getComponent().getClassName());
            // handleIntent runs the request on the test thread, so it reaches the server and
            // returns before the next idle lets the screen react.
            Robolectric.buildIntentService(AccountService.class, started).create().handleIntent();
        }
    }

    /**
     * Types into the sign-in fields, clicks the button and runs the requests this starts, so the
     * screen must already be showing its sign-in tab.
     */
    private void signIn(Activity screen, String email, String password) {
        ((EditText) screen.findViewById(R.id.login_email_edittext)).setText(email);
        ((EditText) screen.findViewById(R.id.login_password_edittext)).setText(password);
        screen.findViewById(R.id.login_login_button).performClick();
        runStartedServices();
    }

    @Test
    public void accountScreenSignsInOnItsSignInTab() throws Exception {
        // Closing the returned handle when the block ends stops the loopback services.
        try (Closeable services = LoopbackHost.INSTANCE.start(app)) {
            // Registers the account directly through the service first, so the sign-in below has a
            // user to find.
            Robolectric.buildIntentService(AccountService.class, AccountService.createRegisterIntent(
                    app, "Ada", "Lovelace", "ada@example.com", "Secret123", "ada")).create().handleIntent();
            Activity screen = start(new Intent(app, AccountActivity.class));
            screen.findViewById(R.id.tab_host_login_id).performClick();

            // A wrong password shows the wrong-credentials toast and leaves no user in the
            // session.
            signIn(screen, "ada@example.com", "wrong");
            assertEquals(app.getString(R.string.alertMessageWrongCredentials), ShadowToast.getTextOfLatestToast());
            assertNull(UserSession.getUserEmail());

            // The right password records the email in the session and starts the root activity.
            signIn(screen, "ada@example.com", "Secret123");
            assertEquals("ada@example.com", UserSession.getUserEmail());
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(RootActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void accountScreenCreatesAnAccountOnItsSignUpTab() throws Exception {
        try (ServicesServer services = ServicesServer.start()) {
            Activity screen = start(AccountActivity.createIntent(app));
            ((EditText) screen.findViewById(R.id.signup_email)).setText("grace@example.com");
            ((EditText) screen.findViewById(R.id.signup_first_name)).setText("Grace");
            ((EditText) screen.findViewById(R.id.signup_last_name)).setText("Hopper");
            ((EditText) screen.findViewById(R.id.signup_password_edittext)).setText("Cobol1959");
            ((EditText) screen.findViewById(R.id.signup_repeat_password)).setText("Cobol1959");
            // The sign-up click starts the register request. runStartedServices then runs it and
            // any request it leads to.
            screen.findViewById(R.id.signup_signup_button).performClick();
            runStartedServices();
            assertEquals("grace@example.com", UserSession.getUserEmail());
            // The server maps the SDK's session token back to the new user, which shows the token
            // was issued by this server for this sign-up.
            assertEquals("grace@example.com", services.userOfAccessToken(SdkManager.getInstance().sessionInfo.token));
            assertEquals(RootActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void signUpWithATakenEmailOffersToSignIn() throws Exception {
        try (ServicesServer services = ServicesServer.start()) {
            // Registers the same email first, so the sign-up below hits an address that is already
            // taken.
            Robolectric.buildIntentService(AccountService.class, AccountService.createRegisterIntent(
                    app, "Ada", "Lovelace", "ada@example.com", "Secret123", "ada")).create().handleIntent();
            Activity screen = start(AccountActivity.createIntent(app));
            ((EditText) screen.findViewById(R.id.signup_email)).setText("ada@example.com");
            ((EditText) screen.findViewById(R.id.signup_first_name)).setText("Ada");
            ((EditText) screen.findViewById(R.id.signup_last_name)).setText("Byron");
            ((EditText) screen.findViewById(R.id.signup_password_edittext)).setText("Other123");
            ((EditText) screen.findViewById(R.id.signup_repeat_password)).setText("Other123");
            screen.findViewById(R.id.signup_signup_button).performClick();
            runStartedServices();
            AlertDialog taken = (AlertDialog) ShadowDialog.getLatestDialog();
            // The positive button of the taken-email dialog switches to the sign-in tab. Idling
            // lets that posted switch run, and the email is carried over into the sign-in field.
            taken.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("authenticate", ((TabHost) screen.findViewById(android.R.id.tabhost)).getCurrentTabTag());
            assertEquals("ada@example.com", ((EditText) screen.findViewById(R.id.login_email_edittext)).getText().toString());
        }
    }

    @Test
    public void introGetsStartedOnAGeneratedAccount() throws Exception {
        try (ServicesServer services = ServicesServer.start()) {
            Activity intro = start(new Intent(app, IntroActivity.class));
            // Sign in opens the account screen, while get started creates an account on the spot
            // and goes to the root activity.
            intro.findViewById(R.id.signInButton).performClick();
            assertEquals(AccountActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());

            intro.findViewById(R.id.getStartedButton).performClick();
            runStartedServices();
            // The generated account's email ends with the intro's own domain. The message shows
            // the email if the check fails.
            assertTrue(UserSession.getUserEmail(), UserSession.getUserEmail().endsWith("@no_signup_intro.com"));
            assertEquals(RootActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void welcomeScreenPlaysItsIntroThenLeadsToTheSignIn() throws Exception {
        Activity welcome = start(WelcomeActivity.createIntent(app, true));
        // A second of looper time lets the delayed content appear before its visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.screen_content_container).getVisibility());
        welcome.findViewById(R.id.login_btn).performClick();
        assertEquals(AccountActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        // Opening the account screen also finishes the welcome screen, so back does not return to
        // it.
        assertTrue(welcome.isFinishing());
    }

    /** Another app whose provider names a drawing but refuses to open it. */
    public static class WithheldFiles extends OtherAppsFiles {
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            throw new FileNotFoundException("withheld " + uri);
        }
    }

    @Test
    public void aHandedOverDrawingThatTheOtherAppRefusesToOpenShowsAnError() throws Exception {
        SignInHost host = new SignInHost();
        try {
            // The real app is launched from its launcher intent and signed in, so the root
            // activity is running to receive the intent.
            host.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            host.signIn();
            // Registering under this authority makes the content URI below resolve to the refusing
            // provider.
            Robolectric.setupContentProvider(WithheldFiles.class, "com.example.withheld");
            Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://com.example.withheld/drawings/18"), "image/vnd.dwg");
            Activity handler = Robolectric.buildActivity(ExternalFileActivity.class, view).setup().get();
            // The handler's forwarded intent is delivered to the running root, as a new intent to
            // an existing task would be.
            host.getRoot().newIntent(shadowOf(handler).getNextStartedActivity());
            // The editor opens on it, and the refused copy shows the open error.
            Supplier<String> shown = () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing() ? null
                    : ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
            // Polls until the general error message is shown, then asserts it, so a wait that ends
            // without the dialog still fails with a clear comparison.
            host.idleUntil(() -> app.getString(R.string.error_general).equals(shown.get()));
            assertEquals(app.getString(R.string.error_general), shown.get());
        } finally {
            // Closing in finally releases the host even when an assertion fails.
            host.close();
        }
    }

    /** The other app: a document provider that serves a drawing's name and bytes. */
    public static class OtherAppsFiles extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One row holding the display name and a size of 16, which matches the 16 bytes that
            // openFile writes.
            MatrixCursor row = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            row.addRow(new Object[] {"plan.dwg", 16});
            return row;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Each call rewrites a 16-byte file in the provider's cache directory and returns it
            // opened read-only, so every open sees the same content.
            File drawing = new File(getContext().getCacheDir(), "shared.dwg");
            try (FileOutputStream out = new FileOutputStream(drawing)) {
                out.write(new byte[16]);
            } catch (IOException e) {
                // openFile may only throw FileNotFoundException, so a write failure is passed on
                // as one with the same message.
                throw new FileNotFoundException(e.getMessage());
            }
            return ParcelFileDescriptor.open(drawing, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the drawing MIME type that the view intents use.
            return "image/vnd.dwg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // This provider only serves reads: insert returns null, and delete and update report
            // that no rows changed.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aDrawingThatAnotherAppHandsOverOpensInTheEditor() throws Exception {
        SignInHost host = new SignInHost();
        try {
            host.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            host.signIn();
            Robolectric.setupContentProvider(OtherAppsFiles.class, "com.example.files");
            Uri file = Uri.parse("content://com.example.files/drawings/17");
            Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(file, "image/vnd.dwg");
            // The user picks the app's file handler among those that the manifest offers for a drawing.
            assertTrue(app.getPackageManager().queryIntentActivities(view, 0).stream()
                    .anyMatch(handler -> handler.activityInfo.name.equals(ExternalFileActivity.class.getName())));
            // The handler forwards to the root activity with the same URI and a loader_type of 2,
            // then finishes.
            Activity handler = Robolectric.buildActivity(ExternalFileActivity.class, view).setup().get();
            Intent opened = shadowOf(handler).getNextStartedActivity();
            assertEquals(RootActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(file, opened.getData());
            assertEquals(2, opened.getIntExtra("loader_type", 0));
            assertTrue(handler.isFinishing());

            // The running app gets the drawing (FLAG_ACTIVITY_CLEAR_TOP) and opens the editor on it.
            host.getRoot().newIntent(opened);
            // Looks up the editor by its fragment tag in the root screen's child fragments. It
            // returns null until the editor has been added.
            Supplier<EditorFragment> editor = () -> (EditorFragment) ((FileManagerFragment) host.rootScreen())
                    .getChildFragmentManager().findFragmentByTag("CanvasActivity");
            // Both waits below share one 60-second wall-clock deadline, so together they cannot
            // run longer than that.
            long until = System.currentTimeMillis() + 60_000;
            while (editor.get() == null && System.currentTimeMillis() < until) {
                // Each pass gives the looper half a second and then sleeps 50 ms of real time, so
                // work on other threads can move on between checks.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Thread.sleep(50);
            }
            assertNotNull(editor.get());
            // The editor copies the handed-over drawing and loads it under the name the other app gives.
            while (!Boolean.TRUE.equals(editor.get().getEditorViewModel().getDrawingReadyLive().getValue())
                    && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Thread.sleep(50);
            }
            // Once the drawing is ready, its name is the one from the provider's query, and its
            // source is the handed-over URI.
            assertEquals(true, editor.get().getEditorViewModel().getDrawingReadyLive().getValue());
            assertEquals("plan.dwg", editor.get().getEditorViewModel().drawingNameLive.getValue());
            assertEquals(file, editor.get().getEditorViewModel().fileInfo.sourceUri);
        } finally {
            host.close();
        }
    }
}
