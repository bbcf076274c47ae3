/*
 * Starts legacy activities the way an outside caller would. Each intent is first resolved by the
 * package manager against the manifest, and the resolved class is then built and set up with that
 * same intent. The tests check what the activity started next, the result it set and finished
 * with, the last URL its WebView was asked to load, or its visible text. Screens that need a
 * signed-in user get an account stored in the application component's cache first.
 */
package parts.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evrinex.autocad.services.auth.model.Account;
import com.evrinex.autocadws.AutocadApplication;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.Login.LoginActivity;
import com.evrinex.autocadws.rebuild.ui.filemanager.settings.SettingsActivity;
import com.evrinex.autocadws.rebuild.ui.view.WebviewActivity;
import com.evrinex.autocadws.ui.RootActivity;
import com.evrinex.autocadws.view.activities.GoogleDriveWebViewActivity;
import com.evrinex.autocadws.view.activities.OnboardingActivity;
import com.evrinex.autocadws.view.activities.UrlSchemeHandlerActivity;
import com.evrinex.autocadws.view.activities.WebViewActivity;
import com.evrinex.sdk.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.Closeable;

import servers.DataManagementServer;
import start.HostRunner;
import start.LoopbackHost;

/** The other versions' screens, each started as its caller starts it, through the manifest. */
@RunWith(HostRunner.class)
public class OtherScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the activity that the manifest resolves the intent to. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // resolveActivity with no flags returns null when no manifest entry matches the intent,
        // and the assertion then fails with the intent in its message.
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("the manifest declares " + intent, info);
        // The class is loaded by the name the manifest resolved to. The unchecked cast lets
        // callers assign the result to the type they expect, and a wrong type fails at that
        // assignment.
        Class<T> type = (Class<T>) Class.forName(info.activityInfo.name);
        // setup() takes the activity through create, start, post-create, resume and visible, so by
        // the time the tests read views they are inflated.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void anAutocadLinkOpensTheAppWithItsDrawing() throws Exception {
        // The link carries the drawing path and an id as query parameters.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("autocad://open?path=/Drawings/plan.dwg&nitrousId=42"));
        Activity handler = start(view);
        assertTrue(handler instanceof UrlSchemeHandlerActivity);
        // The handler only forwards: it finishes itself and starts the root activity with both
        // values as string extras under the viewer's keys. The id stays the string "42".
        assertTrue(handler.isFinishing());
        Intent opened = shadowOf(handler).getNextStartedActivity();
        assertEquals(RootActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("/Drawings/plan.dwg", opened.getStringExtra("com.evrinex.autocad360.view.activities.DrawingViewerActivity.FILE_PATH"));
        assertEquals("42", opened.getStringExtra("com.evrinex.autocad360.view.activities.DrawingViewerActivity.FILE_NITROUS_ID"));
    }

    @Test
    public void aLinkToADrawingWhoseNameHoldsAnAmpersandOpensThatDrawing() throws Exception {
        // The ampersand is sent as %26 and the space as %20. The handler decodes them into the
        // path rather than splitting at the ampersand, so nitrousId is still read as its own
        // parameter.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("autocad://open?path=/Drawings/R%26D%20plan.dwg&nitrousId=42"));
        Activity handler = start(view);
        Intent opened = shadowOf(handler).getNextStartedActivity();
        assertEquals("/Drawings/R&D plan.dwg", opened.getStringExtra("com.evrinex.autocad360.view.activities.DrawingViewerActivity.FILE_PATH"));
        assertEquals("42", opened.getStringExtra("com.evrinex.autocad360.view.activities.DrawingViewerActivity.FILE_NITROUS_ID"));
    }

    @Test
    public void webPagesOpenWithTitleAndAddress() throws Exception {
        // createIntent takes the address and then the title. The title ends up on the support
        // action bar and the address in the WebView.
        AppCompatActivity page = start(WebViewActivity.createIntent(app, "https://example.com/help", "Help"));
        assertEquals("Help", page.getSupportActionBar().getTitle());
        assertEquals("https://example.com/help", shadowOf((WebView) page.findViewById(R.id.mainScreen)).getLastLoadedUrl());

        // The newer web screen takes its title and address as extras and shows them in views with
        // other ids.
        Intent intent = new Intent(app, WebviewActivity.class)
                .putExtra(WebviewActivity.EXTRA_TITLE, "Terms").putExtra(WebviewActivity.EXTRA_URL, "https://example.com/terms");
        Activity rebuilt = start(intent);
        assertEquals("Terms", ((TextView) rebuilt.findViewById(R.id.pageTitle)).getText().toString());
        assertEquals("https://example.com/terms", shadowOf((WebView) rebuilt.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void googleDriveSignInPageHandsBackTheCode() throws Exception {
        Activity page = start(GoogleDriveWebViewActivity.createIntent(app, "https://accounts.google.com/o/oauth2/auth", "Google Drive"));
        WebView web = page.findViewById(R.id.mainScreen);
        // This is the client the activity installed on its WebView, and its override decisions are
        // called directly.
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Ordinary sign-in pages return false, so they keep loading in the WebView.
        assertTrue(!client.shouldOverrideUrlLoading(web, "https://accounts.google.com/signin"));
        // A redirect to localhost that carries a code is intercepted. The activity finishes with
        // RESULT_OK and the code under "AUTH", and the last URL the WebView was asked to load is
        // the logout page.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://localhost/?code=4/abc"));
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("4/abc", shadowOf(page).getResultIntent().getStringExtra("AUTH"));
        assertEquals("https://accounts.google.com/Logout", shadowOf(web).getLastLoadedUrl());

        Activity denied = start(GoogleDriveWebViewActivity.createIntent(app, "https://accounts.google.com/o/oauth2/auth", "Google Drive"));
        WebView deniedWeb = denied.findViewById(R.id.mainScreen);
        // A redirect that carries an error instead of a code ends with RESULT_CANCELED. The return
        // value is not checked here.
        shadowOf(deniedWeb).getWebViewClient().shouldOverrideUrlLoading(deniedWeb, "http://localhost/?error=access_denied");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(denied).getResultCode());
    }

    @Test
    public void settingsAndOnboardingOpenWithTheirLayouts() throws Exception {
        // The settings are a signed-in user's screen: the stored account builds the session's graph.
        ((AutocadApplication) app).getComponent().cache().setAccount(
                new Account(1L, "user", "user@example.com", "adsk-id", "First", "Last", true, null, 1L, 0L, 0L, 0L, "analytics-id", false));
        Activity settings = start(new Intent(app, SettingsActivity.class));
        // The title comes from the string resource, so the check holds whatever that resource
        // says.
        assertEquals(app.getString(R.string.settings_screen_main_title), ((TextView) settings.findViewById(R.id.title)).getText().toString());
        // The back control finishes the settings screen.
        settings.findViewById(R.id.back).performClick();
        assertTrue(settings.isFinishing());

        Activity onboarding = start(new Intent(app, OnboardingActivity.class));
        assertNotNull(onboarding.findViewById(R.id.onboardingRoot));
    }

    @Test
    public void olderSignInOpensOnItsIntroAndLoadsTheWebPage() throws Exception {
        Activity login = start(new Intent(app, LoginActivity.class));
        // The sign-in screen opens on its intro container.
        View intro = login.findViewById(R.id.loginContainer);
        assertEquals(View.VISIBLE, intro.getVisibility());
        // Creating an account hides the intro and loads the web login page with the register flag
        // set. The assertion message is the loaded URL, so a failure shows what was loaded.
        login.findViewById(R.id.createAccountButton).performClick();
        assertEquals(View.GONE, intro.getVisibility());
        String page = shadowOf((WebView) login.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(page, page.startsWith("http://localhost/main/wsResources/webLogin/requestToken?") && page.contains("isRegisterView=true"));
        // Back from the web page brings the intro up again instead of leaving the screen.
        login.onBackPressed();
        assertEquals(View.VISIBLE, intro.getVisibility());
    }
}
