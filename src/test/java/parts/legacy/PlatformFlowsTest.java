/*
 * Drives the older platform's activities end to end under Robolectric. Each test starts the
 * loopback host, may seed an account through its HTTP API, then walks the screens by taps and
 * clicks, checking the next activity, toast, dialog or stored setting. The framework does not
 * start activities here. next polls the main looper until a start intent appears, checks its class
 * and builds that activity from it, so each step must call next for the screen it expects. Results
 * are handed back with receiveResult, using an intent peeked before next takes it.
 */
package parts.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;
import com.evrinex.autocadws.platform.app.drawing.location.LocationSettings;
import com.evrinex.autocadws.platform.app.drawings.DrawingsActivity;
import com.evrinex.autocadws.platform.app.login.CreateAccountPortraitActivity;
import com.evrinex.autocadws.platform.app.login.EULAActivity;
import com.evrinex.autocadws.platform.app.login.LoginActivity;
import com.evrinex.autocadws.platform.app.login.LoginPortraitActivity;
import com.evrinex.autocadws.platform.app.login.WelcomeActivity;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.app.manager.NSettingsManager;
import com.evrinex.autocadws.platform.app.settings.SettingsActivity;
import com.evrinex.autocadws.platform.app.social.SocialPortraitActivity;
import com.evrinex.autocadws.platform.app.social.feedback.FeedbackActivity;
import com.evrinex.autocadws.platform.app.social.feedback.TwoOptionsDialogActivity;
import com.evrinex.autocadws.platform.app.startup.LaunchActivity;
import com.evrinex.autocadws.platform.app.startup.StartupActivity;
import com.evrinex.autocadws.platform.app.tutorial.view.activities.TutorialActivity;
import com.evrinex.autocadws.platform.app.web.HelpWebActivity;
import com.evrinex.autocadws.platform.app.web.plot.PlotActivity;
import com.evrinex.autocadws.platform.app.web.WebActivity;
import com.evrinex.autocadws.platform.app.web.plot.SendPlotActivity;
import com.evrinex.autocadws.platform.entries.DrawingEntryData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import start.HostRunner;
import start.LoopbackHost;

/**
 * The older platform's screens, started from LaunchActivity as its manifest entry is, on the
 * host's stand-in for the native core, which checks the account and lists its drawings at the
 * loopback services. The test plays only the user.
 */
@RunWith(HostRunner.class)
public class PlatformFlowsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set in start and closed in stop, so each test gets a host of its own.
     */
    private Closeable host;

    /** Each test runs as a fresh process would, with the services of this machine. */
    @Before
    public void start() throws Exception {
        NAndroidAppManager.initLibrary();
        // request and the help test build their URLs from the acad.endpoint system property.
        host = LoopbackHost.INSTANCE.start(app);
    }

    @After
    public void stop() throws Exception {
        host.close();
    }

    /**
     * Sends one HTTP request to the host and returns the response body as UTF-8 text. A null token
     * adds no Authorization header, and a null body writes no output. An error status makes
     * getInputStream throw an IOException, so a refused call fails the test.
     */
    private static String request(String method, String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("acad.endpoint") + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            // try-with-resources closes the request body before the response is read.
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Ann's account at the services, made on the web, with two drawings in it. */
    private static void annsAccount() throws Exception {
        // Registration takes its fields as query parameters on a GET, and its reply is not needed.
        request("GET", "/api/v1/register?email=ann@example.com&password=secret&firstName=Ann&lastName=Lee", null, null);
        String login = request("POST", "/api/v1/login", null, "{\"username\":\"ann@example.com\",\"password\":\"secret\"}");
        // The bearer token is read from sessionInfo.token in the login reply and used for both
        // uploads. A reply without that object fails here.
        String token = com.google.gson.JsonParser.parseString(login).getAsJsonObject()
                .getAsJsonObject("sessionInfo").get("token").getAsString();
        // Both files go to folder 0, with the file name in the query and the text as the body.
        // openPlan and the list test expect plan.dwg in the first row under the header.
        request("POST", "/api/v1/folders/0/upload?name=plan.dwg", token, "plan");
        request("POST", "/api/v1/folders/0/upload?name=site.dwg", token, "site");
    }

    /** The next screen that was started, opened from its intent. */
    private static <T extends Activity> T next(Class<T> type) {
        // Polls for up to ten seconds. Each pass runs the queued main-looper work, then takes the
        // oldest recorded start intent, so screens started from background work still arrive.
        Intent intent = null;
        for (long end = SystemClock.uptimeMillis() + 10000; intent == null && SystemClock.uptimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Gives background threads a chance to post to the looper before the next pass.
            if (intent == null) Thread.yield();
        }
        assertNotNull("nothing started " + type.getSimpleName(), intent);
        // The component must be exactly the requested class, so an unexpected screen fails here
        // rather than later.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the new activity through its lifecycle up to resumed and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Dispatches a real down and up at the same point and time, so the view's own touch handling
     * decides the click.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** Terms accepted, then the welcome screen. */
    private static WelcomeActivity welcome() {
        // The launch screen needs no intent; it starts the startup screen, which leads on to the
        // terms.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        next(StartupActivity.class);
        // Accepting the terms leads to the welcome screen. The help test relies on this acceptance
        // being kept.
        next(EULAActivity.class).findViewById(R.id.eula_acceptBtn).performClick();
        return next(WelcomeActivity.class);
    }

    /**
     * Only fills in the form and taps; callers then wait, with next or on the progress bar, for
     * what follows.
     */
    private static void logIn(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.txtEmail)).setText(email);
        ((EditText) login.findViewById(R.id.txtPassword)).setText(password);
        tap(login.findViewById(R.id.btnLogin));
    }

    private static DrawingsActivity signIn() {
        // Needs the account to exist at the services; every caller seeds it first.
        LoginPortraitActivity login = openLogin(welcome());
        logIn(login, "ann@example.com", "secret");
        return next(DrawingsActivity.class);
    }

    private static LoginPortraitActivity openLogin(WelcomeActivity welcome) {
        tap(welcome.findViewById(R.id.welcome_btnLogin));
        return next(LoginPortraitActivity.class);
    }

    /** plan.dwg, the first drawing of the list (under its header), opened with a tap on its row. */
    private static DrawingActivity openPlan(DrawingsActivity drawings) {
        ListView list = drawings.findViewById(R.id.lvDrawings);
        // Row 0 is the header, so position 1 is the first drawing. A fresh row view is built from
        // the adapter and passed in with the click.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        return next(DrawingActivity.class);
    }

    /** A tap on the drawing's control, once the loaded drawing shows it enabled (its toolbar is made when it has loaded). */
    private static void tapWhenShown(DrawingActivity drawing, int id) {
        View view = drawing.findViewById(id);
        // Looks the view up again on each pass, because the control may not exist yet. Waits up to
        // ten seconds for it to be shown and enabled.
        for (long end = SystemClock.uptimeMillis() + 10000; !(view != null && view.isShown() && view.isEnabled()) && SystemClock.uptimeMillis() < end; Thread.yield(), view = drawing.findViewById(id))
            shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view != null && view.isShown() && view.isEnabled());
        tap(view);
        // Runs what the tap posted before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A wrong password is refused, with its message; the right one opens the account's drawings, with no dialog asking for Play services. */
    @Test
    public void loginRefusesAWrongPasswordThenSignsIn() throws Exception {
        annsAccount();
        LoginPortraitActivity login = openLogin(welcome());
        logIn(login, "ann@example.com", "wrong");
        // Login runs in the background, so the progress bar is visible right after the tap.
        View progress = login.findViewById(R.id.progressBar);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Waits up to ten seconds for the progress bar to leave; only then is the refusal toast
        // checked.
        for (long end = SystemClock.uptimeMillis() + 10000; progress.getVisibility() == View.VISIBLE && SystemClock.uptimeMillis() < end; Thread.yield())
            shadowOf(Looper.getMainLooper()).idle();
        assertEquals("invalidUsernameOrPassword", ShadowToast.getTextOfLatestToast());
        // The same form is used for the second try, so no new login screen is awaited.
        logIn(login, "ann@example.com", "secret");
        next(DrawingsActivity.class);
        // The app manager's current account now carries the signed-in address. The sign-out test
        // expects it to become empty.
        assertEquals("ann@example.com", NAndroidAppManager.getInstance().me().getAddress());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The account's two drawings are listed; one opens, and its plot form's Send plots it to an address. */
    @Test
    public void drawingsAreListedAndOneOpensAndPlots() throws Exception {
        annsAccount();
        DrawingsActivity drawings = signIn();
        ListView list = drawings.findViewById(R.id.lvDrawings);
        assertEquals("plan.dwg", ((DrawingEntryData) list.getItemAtPosition(1)).getName()); // under the drawings header
        assertEquals("site.dwg", ((DrawingEntryData) list.getItemAtPosition(2)).getName());
        DrawingActivity drawing = openPlan(drawings);
        assertEquals("plan.dwg", drawing.getTitle().toString());

        // The plot menu item starts the plot screen, whose form lives in a web view. The test
        // skips the page and feeds its bridge directly.
        shadowOf(drawing).clickMenuItem(R.id.action_plot);
        PlotActivity plot = next(PlotActivity.class);
        HashMap<String, String> choice = new HashMap<>(); // what the form's Send posts to its bridge
        choice.put("action", "plot");
        choice.put("printerName", "pdf");
        choice.put("isPrint", "false");
        // With these values, the notification leads the plot screen to start the send screen.
        plot.handleJSNotification(choice);
        // Peeked, not taken, so next can still consume it. The same intent is needed later to
        // route the send screen's result to the plot screen.
        Intent request = shadowOf(app).peekNextStartedActivity();
        SendPlotActivity send = next(SendPlotActivity.class);
        // The attachment is named after the drawing with a pdf extension: plan.dwg becomes
        // plan.pdf.
        assertEquals("plan.pdf", ((TextView) send.findViewById(R.id.send_attachment)).getText().toString());
        ((EditText) send.findViewById(R.id.send_txtTo)).setText("bob@example.com");
        send.findViewById(R.id.send_sendBtn).performClick();
        // The two activities were built separately and are not linked, so the send result is
        // handed to the plot screen by hand.
        shadowOf(plot).receiveResult(request, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // Given that result, the plot screen finishes itself and shows the plottingFile toast.
        assertTrue(plot.isFinishing());
        assertEquals("plottingFile", ShadowToast.getTextOfLatestToast());
    }

    /** Once a tapped drawing has opened, the list is enabled again and its progress indicator hidden. */
    @Test
    public void openedDrawingLeavesTheListEnabled() throws Exception {
        annsAccount();
        DrawingsActivity drawings = signIn();
        openPlan(drawings);
        View list = drawings.findViewById(R.id.lvDrawings), progress = drawings.findViewById(R.id.progressBar);
        shadowOf(Looper.getMainLooper()).idle();
        // Waits up to five seconds of wall-clock time, sleeping between passes so background work
        // can finish.
        for (long end = System.currentTimeMillis() + 5000; !list.isEnabled() && System.currentTimeMillis() < end; Thread.sleep(20))
            shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.isEnabled());
        // INVISIBLE, not GONE: the hidden indicator still keeps its place in the layout.
        assertEquals(View.INVISIBLE, progress.getVisibility());
    }

    /** The location tools' settings, on the user's own drawing: the place set there is the drawing's. */
    @Test
    public void locationSettingsSetTheDrawingsPlace() throws Exception {
        annsAccount();
        DrawingActivity drawing = openPlan(signIn());
        tapWhenShown(drawing, R.id.mainLocationButton);
        // The settings button is tapped only after the location button has opened the location
        // tools.
        tapWhenShown(drawing, R.id.gpsLocationSettingsButton);
        // Peeked so the settings result can be routed back to the drawing after next takes the
        // intent.
        Intent request = shadowOf(app).peekNextStartedActivity();
        LocationSettings location = next(LocationSettings.class);
        ((EditText) location.findViewById(R.id.locationLatitudeVal)).setText("45.5");
        location.findViewById(R.id.locationBtnOK).performClick();
        shadowOf(drawing).receiveResult(request, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
        // Reopening the settings reads the place back from the drawing. That is why 45.5 shows as
        // stored and formatted to six decimals, 45.500000.
        tapWhenShown(drawing, R.id.mainLocationButton);
        tapWhenShown(drawing, R.id.gpsLocationSettingsButton);
        location = next(LocationSettings.class);
        assertEquals("45.500000", ((EditText) location.findViewById(R.id.locationLatitudeVal)).getText().toString());
    }

    /** The layers tools, from the drawing's toolbar, list the drawing's layers; a tap on a layer's icon turns it off. */
    @Test
    public void layersToolsListTheDrawingsLayersAndTurnOneOff() throws Exception {
        annsAccount();
        DrawingActivity drawing = openPlan(signIn());
        tapWhenShown(drawing, R.id.mainLayersButton);
        ListView layers = drawing.findViewById(R.id.lvLayers);
        assertTrue(layers.isShown());
        // The first row shows layer 0.
        assertEquals("0", ((TextView) layers.getChildAt(0).findViewById(R.id.layerNameLbl)).getText().toString());
        View state = layers.getChildAt(0).findViewById(R.id.layerState);
        assertTrue(state.isSelected()); // on
        // The icon's selected state mirrors whether the layer is on. One click both clears it and
        // marks the drawing's first layer off.
        state.performClick();
        assertFalse(state.isSelected());
        assertTrue(drawing.getLayers()[0].isOff());
    }

    /** Back, once the drawing has loaded, closes it: the drawings list is shown again. */
    @Test
    public void backClosesTheDrawing() throws Exception {
        annsAccount();
        DrawingsActivity drawings = signIn();
        DrawingActivity drawing = openPlan(drawings);
        // Waits up to ten seconds for isFullyLoaded, because this case is about back on a loaded
        // drawing.
        for (long end = SystemClock.uptimeMillis() + 10000; !drawing.isFullyLoaded() && SystemClock.uptimeMillis() < end; Thread.yield())
            shadowOf(Looper.getMainLooper()).idle();
        drawing.onBackPressed();
        for (long end = SystemClock.uptimeMillis() + 10000; !drawing.isFinishing() && SystemClock.uptimeMillis() < end; Thread.yield())
            shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawing.isFinishing());
        assertFalse(drawings.isFinishing());
        // Closing the drawing starts no new screen; the drawings screen underneath is shown again.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    /** Sign out, from the drawings menu: confirmed, the login form shows again. */
    @Test
    public void signOutShowsTheLogin() throws Exception {
        annsAccount();
        DrawingsActivity drawings = signIn();
        // Sign out asks for confirmation in an AlertDialog, and its positive button confirms.
        shadowOf(drawings).clickMenuItem(R.id.main_menu_signout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawings.isFinishing());
        LoginPortraitActivity login = next(LoginPortraitActivity.class);
        // The login form comes back with the signed-out address still filled in, while the
        // manager's current account address is emptied.
        assertEquals("ann@example.com", ((EditText) login.findViewById(R.id.txtEmail)).getText().toString());
        assertEquals("", NAndroidAppManager.getInstance().me().getAddress());
    }

    /** Help, from the drawings menu, shows the services' help page; accepted terms are not asked again. */
    @Test
    public void helpOpensAtTheServicesAndAcceptedTermsAreKept() throws Exception {
        annsAccount();
        DrawingsActivity drawings = signIn();
        shadowOf(drawings).clickMenuItem(R.id.main_menu_help);
        HelpWebActivity help = next(HelpWebActivity.class);
        // The help web view is the first child of the web layout, and its shadow reports the last
        // URL loaded.
        String page = shadowOf((WebView) ((ViewGroup) help.findViewById(R.id.web_webLayout)).getChildAt(0)).getLastLoadedUrl();
        assertEquals(System.getProperty("acad.endpoint") + "/help/en_us/index.html", page);
        // The page is also fetched straight from the host, to check that it serves the help
        // content.
        try (InputStream in = new URL(page).openStream()) { // the page that the help view shows
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Help</h1>"));
        }

        // A second launch goes from startup straight to login, with no terms screen in between.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        next(StartupActivity.class);
        next(LoginPortraitActivity.class);
    }

    /** The tutorial, from the help page's menu: Skip closes it, and its screen is destroyed. */
    @Test
    public void tutorialFromHelpClosesOnSkip() throws Exception {
        annsAccount();
        shadowOf(signIn()).clickMenuItem(R.id.main_menu_help);
        shadowOf(next(HelpWebActivity.class)).clickMenuItem(R.id.help_show_tutorial);
        // The help menu's tutorial item starts the tutorial. It is built here straight from the
        // started intent, not through next.
        ActivityController<TutorialActivity> tutorial = Robolectric.buildActivity(TutorialActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        tutorial.get().findViewById(R.id.skipBtn).performClick();
        assertTrue(tutorial.get().isFinishing());
        // Walks the rest of the lifecycle so the destroyed state can be checked.
        tutorial.pause().stop().destroy();
        assertTrue(tutorial.get().isDestroyed());
    }

    /** An account created from the welcome screen is made at the services, and signs in. */
    @Test
    public void createdAccountSignsIn() {
        // No account is seeded here; the form creates it at the services.
        tap(welcome().findViewById(R.id.welcome_btnCreateAccount));
        CreateAccountPortraitActivity create = next(CreateAccountPortraitActivity.class);
        // The form opens empty. The names stay empty, and the account is still created from email
        // and password alone.
        assertEquals("", ((EditText) create.findViewById(R.id.createAccount_txtFirstName)).getText().toString());
        ((EditText) create.findViewById(R.id.createAccount_txtEmail)).setText("cy@example.com");
        ((EditText) create.findViewById(R.id.createAccount_txtPassword)).setText("pass1");
        create.findViewById(R.id.createAccount_btnCreate).performClick();
        // After creation the plain LoginActivity opens, not the portrait one, with the new email
        // already filled in.
        LoginActivity login = next(LoginActivity.class);
        assertEquals("cy@example.com", ((EditText) login.findViewById(R.id.txtEmail)).getText().toString());
        logIn(login, "cy@example.com", "pass1");
        next(DrawingsActivity.class);
        assertEquals("cy@example.com", NAndroidAppManager.getInstance().me().getAddress());
    }

    private static SettingsActivity openSettings(DrawingsActivity drawings) {
        shadowOf(drawings).clickMenuItem(R.id.main_menu_settings);
        SettingsActivity settings = next(SettingsActivity.class);
        // One more pass of the main looper after setup, so posted setup work has run before any
        // row is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /** A tap on the settings row of that key. */
    private static void tapRow(SettingsActivity settings, String key) {
        // Every row is checked, so a missing key taps nothing and a repeated key would be tapped
        // once per row.
        ListAdapter rows = settings.getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < rows.getCount(); i++)
            if (key.equals(((Preference) rows.getItem(i)).getKey()))
                settings.getPreferenceScreen().onItemClick(settings.getListView(), null, i, 0);
    }

    /** Settings, from the drawings menu: the notifications box stores its choice; local storage checked stays checked when they open again. */
    @Test
    public void settingsStoreTheNotificationsAndLocalStorageChoices() throws Exception {
        annsAccount();
        DrawingsActivity drawings = signIn();
        SettingsActivity settings = openSettings(drawings);
        // Notifications start enabled. Tapping their row turns them off, as read back through the
        // settings manager.
        assertTrue(NSettingsManager.isStatusBarNotificationsEnabled(settings));
        tapRow(settings, "preferenceRecieveNotifications");
        assertFalse(NSettingsManager.isStatusBarNotificationsEnabled(settings));
        // Checked here, then left with back. Reopening from the same drawings screen must show it
        // still checked.
        tapRow(settings, "preferenceLocalStorage");
        settings.onBackPressed();
        settings = openSettings(drawings);
        assertTrue(((CheckBoxPreference) settings.findPreference("preferenceLocalStorage")).isChecked());
    }

    /** Community, from the side menu: Facebook, Twitter and YouTube each open their page. */
    @Test
    public void socialLinksOpenTheirPages() throws Exception {
        annsAccount();
        ListView sideMenu = signIn().findViewById(R.id.sidebar_list);
        sideMenu.performItemClick(null, 2, 0); // header, connect, community
        SocialPortraitActivity social = next(SocialPortraitActivity.class);
        int[] buttons = {R.id.social_btnFirst, R.id.social_btnSecond, R.id.social_btnThird};
        // Each button pairs by index with the page its web screen should load.
        String[] pages = {"https://facebook.example.com/drawings", "https://twitter.example.com/drawings", "https://youtube.example.com/drawings"};
        for (int i = 0; i < 3; i++) {
            // Each click's screen is taken by next before the following click, so intents are
            // matched in order.
            social.findViewById(buttons[i]).performClick();
            WebActivity web = next(WebActivity.class);
            assertEquals(pages[i], shadowOf((WebView) ((ViewGroup) web.findViewById(R.id.web_webLayout)).getChildAt(0)).getLastLoadedUrl());
        }
    }

    /** Feedback, from the side menu: the reply address is confirmed once, then the mail goes. */
    @Test
    public void feedbackIsSentAfterTheReplyAddressIsConfirmed() throws Exception {
        annsAccount();
        DrawingsActivity drawings = signIn();
        ListView sideMenu = drawings.findViewById(R.id.sidebar_list);
        sideMenu.performItemClick(null, 3, 0); // header, connect, community, feedback
        FeedbackActivity feedback = next(FeedbackActivity.class);
        // The reply address is filled in from the signed-in account.
        assertEquals("ann@example.com", ((EditText) feedback.findViewById(R.id.feedback_txtReplyTo)).getText().toString());
        ((EditText) feedback.findViewById(R.id.feedback_txtContent)).setText("Layers are great");
        shadowOf(feedback).clickMenuItem(R.id.feedback_ab_send);
        // Peeked so the dialog's result can be delivered back to the feedback form after next
        // takes it.
        Intent confirm = shadowOf(app).peekNextStartedActivity();
        TwoOptionsDialogActivity dialog = next(TwoOptionsDialogActivity.class);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isFinishing());
        // Only the dialog's result code is passed back. The form then finishes with RESULT_OK.
        shadowOf(feedback).receiveResult(confirm, shadowOf(dialog).getResultCode(), null);
        assertTrue(feedback.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(feedback).getResultCode());
    }

    /** Feedback sent as it opens, its message empty, is refused: the form closes and nothing is mailed. */
    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        annsAccount();
        ((ListView) signIn().findViewById(R.id.sidebar_list)).performItemClick(null, 3, 0);
        FeedbackActivity feedback = next(FeedbackActivity.class);
        assertEquals("", ((EditText) feedback.findViewById(R.id.feedback_txtContent)).getText().toString());
        // With empty content, send finishes the form at once with RESULT_CANCELED and shows no
        // confirmation.
        shadowOf(feedback).clickMenuItem(R.id.feedback_ab_send);
        assertTrue(feedback.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(feedback).getResultCode());
        // No activity was started at all, so neither the confirmation nor any mail screen came up.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
