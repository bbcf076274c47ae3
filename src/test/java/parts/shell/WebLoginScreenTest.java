/*
 * Drives two web sign-in screens under Robolectric against a loopback host that each test starts
 * and closes through try-with-resources. Each test builds the activity, clicks its sign-in button,
 * and reads the address the WebView last loaded from its shadow. It then hands an access-token
 * address straight to the WebView client's shouldOverrideUrlLoading, as the page would redirect.
 * The outcome is not ready on return, so loops idle the main looper every 20 ms until a toast or a
 * started activity shows, for at most ten seconds. The signIn helper sends credentials straight to
 * the page's address to get the redirect the page itself would issue.
 */
package parts.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.Login.LoginActivity;
import com.evrinex.autocadws.ui.RootActivity;
import com.evrinex.autocadws.view.activities.WebLoginAccountActivity;
import com.evrinex.sdk.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.Closeable;
import java.net.HttpURLConnection;
import java.net.URL;

import servers.DataManagementServer;
import start.HostRunner;
import start.LoopbackHost;

/** The older web sign-in screens, started through their manifest entries, sign in on the services' page. */
@RunWith(HostRunner.class)
public class WebLoginScreenTest {
    /**
     * Robolectric's application for the running test; intents, the package manager and resource
     * strings all come from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void webSignInScreenOpensOnItsIntroAndSignsInWithThePagesAccessToken() throws Exception {
        // The host runs for the whole try block and is closed even when an assertion throws
        // partway.
        try (Closeable host = LoopbackHost.INSTANCE.start(app)) {
            Intent intent = new Intent(app, WebLoginAccountActivity.class);
            // An explicit intent resolves to null unless the manifest declares the activity, so
            // this checks the manifest entry and not only that the class exists.
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            assertNotNull("the manifest declares the screen", info);
            // setup() takes the activity through create, start and resume, so its views are laid
            // out and clickable.
            Activity screen = Robolectric.buildActivity(WebLoginAccountActivity.class, intent).setup().get();
            assertFalse(screen.isFinishing());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.webLoginIntro).getVisibility());
            assertEquals(app.getString(R.string.web_login_intro_title),
                    ((TextView) screen.findViewById(R.id.webLoginIntroTitleText)).getText().toString());
            assertEquals(View.GONE, screen.findViewById(R.id.autoTrial).getVisibility());

            // The click shows the web container and loads the request-token page into the WebView,
            // which sits as the first child of the webLoginView frame.
            screen.findViewById(R.id.webLoginSignInButton).performClick();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.webLoginContainer).getVisibility());
            WebView web = (WebView) ((FrameLayout) screen.findViewById(R.id.webLoginView)).getChildAt(0);
            // Parsing the loaded address lets the path and each query parameter be checked on
            // their own, whatever order the parameters come in.
            Uri page = Uri.parse(shadowOf(web).getLastLoadedUrl());
            assertEquals("/main/wsResources/webLogin/requestToken", page.getPath());
            assertEquals("false", page.getQueryParameter("isRegisterView"));
            assertEquals("mobile", page.getQueryParameter("viewMode"));
            assertEquals("en-US", page.getQueryParameter("locale"));

            // A token that the services refuse leaves the user signed out, on the page.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, System.getProperty("acad.endpoint")
                    + "/main/wsResources/webLogin/accessToken?token=stale"));
            // Idling the main looper runs the work queued there, which is where the toast is
            // shown; the loop ends at the first toast or after ten seconds.
            for (long end = System.currentTimeMillis() + 10_000; ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(app.getString(R.string.sign_in_error_message), ShadowToast.getTextOfLatestToast());
            // A refused token stores no email, so the session stays signed out.
            assertNull(UserSession.getUserEmail());

            // Once the user signs in on the page, it goes to its access-token address.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, System.getProperty("acad.endpoint")
                    + "/main/wsResources/webLogin/accessToken?token=" + DataManagementServer.TOKEN));
            Intent next = null;
            // getNextStartedActivity removes the intent it returns, so a poll only sees a start
            // that happened since the last one.
            for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(screen).getNextStartedActivity();
            }
            // Success means the root activity is started, the session holds the test server's
            // user, and the web screen finishes itself.
            assertEquals(RootActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(DataManagementServer.USER_NAME, UserSession.getUserEmail());
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void olderSignInScreenTellsTheUserWhenThePagesTokenIsRefused() throws Exception {
        try (Closeable host = LoopbackHost.INSTANCE.start(app)) {
            // The older screen, built straight from its class, gets the same refused-token check.
            Activity screen = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
            screen.findViewById(R.id.signInButton).performClick();
            WebView web = screen.findViewById(R.id.webView);
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, System.getProperty("acad.endpoint")
                    + "/main/wsResources/webLogin/accessToken?token=stale"));
            for (long end = System.currentTimeMillis() + 10_000; ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(app.getString(R.string.sign_in_error_message), ShadowToast.getTextOfLatestToast());
            // After the refusal, the WebView is still on the request-token page, so the user can
            // try again.
            assertEquals("/main/wsResources/webLogin/requestToken", Uri.parse(shadowOf(web).getLastLoadedUrl()).getPath());
        }
    }

    /** The sign-in page's form sent with a password: the answer's status and where it sends the browser on. */
    private static HttpURLConnection signIn(String page, String password) throws Exception {
        // The credentials are appended with '&', which relies on the page address already carrying
        // a query; the test calling this checks that it does.
        HttpURLConnection form = (HttpURLConnection) new URL(page + "&username=" + DataManagementServer.USER_NAME
                + "&password=" + password).openConnection();
        // With redirects off, the connection keeps the redirect answer itself, so its Location
        // header can be read.
        form.setInstanceFollowRedirects(false);
        // Asking for the status sends the request and reads the answer, so the caller gets status
        // and headers without another round trip.
        form.getResponseCode();
        return form;
    }

    @Test
    public void olderSignInScreenRefusesAWrongPasswordAndSignsInWithTheRightOne() throws Exception {
        try (Closeable host = LoopbackHost.INSTANCE.start(app)) {
            Activity screen = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
            screen.findViewById(R.id.signInButton).performClick();
            WebView web = screen.findViewById(R.id.webView);
            String page = shadowOf(web).getLastLoadedUrl();
            // The page address is the failure message, so a wrong host or path shows up in the
            // report.
            assertTrue(page, page.startsWith(System.getProperty("acad.endpoint") + "/main/wsResources/webLogin/requestToken?"));

            // A wrong password gets 401, so the page hands out no token address.
            assertEquals(401, signIn(page, "wrong").getResponseCode());
            // Location may be relative; resolving it against the page address gives the full
            // address, e.g. a path such as /x?token=t on the page's host and port.
            String token = new URL(new URL(page), signIn(page, DataManagementServer.PASSWORD).getHeaderField("Location")).toString();
            // True means the client takes the access-token address over instead of letting the
            // WebView load it.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, token));
            Intent next = null;
            for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(screen).getNextStartedActivity();
            }
            assertEquals(RootActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(DataManagementServer.USER_NAME, UserSession.getUserEmail());
        }
    }
}
