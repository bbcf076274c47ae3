package parts.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.Preference;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;
import com.evrinex.autocadws.platform.app.drawing.drawingsettings.DrawingSettingsActivity;
import com.evrinex.autocadws.platform.app.drawing.location.LocationSettings;
import com.evrinex.autocadws.platform.app.gopro.GoProActivity;
import com.evrinex.autocadws.platform.app.manager.PushNotificationDialogActivity;
import com.evrinex.autocadws.platform.app.manager.UpdateDialogActivity;
import com.evrinex.autocadws.platform.app.social.SocialPortraitActivity;
import com.evrinex.autocadws.platform.app.text.TextEditorActivity;
import com.evrinex.autocadws.platform.app.drawings.DrawingsActivity;
import com.evrinex.autocadws.platform.app.login.EULAActivity;
import com.evrinex.autocadws.platform.app.login.LoginPortraitActivity;
import com.evrinex.autocadws.platform.app.login.WelcomeActivity;
import com.evrinex.autocadws.platform.app.manager.AlertDialogActivity;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.app.manager.NSettingsManager;
import com.evrinex.autocadws.platform.app.settings.SettingsActivity;
import com.evrinex.autocadws.platform.app.social.feedback.FeedbackActivity;
import com.evrinex.autocadws.platform.app.social.feedback.TwoOptionsDialogActivity;
import com.evrinex.autocadws.platform.app.tutorial.view.activities.TutorialActivity;
import com.evrinex.autocadws.platform.app.web.plot.PlotActivity;
import com.evrinex.autocadws.platform.app.web.plot.SendPlotActivity;
import com.evrinex.autocadws.platform.entries.DrawingEntryData;
import com.evrinex.autocadws.platform.entries.GeoData;
import com.evrinex.autocadws.platform.entries.LayerData;
import com.evrinex.autocadws.platform.app.startup.LaunchActivity;
import com.evrinex.autocadws.platform.app.startup.StartupActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import start.HostRunner;

/**
 * The older platform's screens, each started as the code before it starts it. The native core
 * is the host's stand-in (hosts.PlatformNativeHost): where it would answer a request with a
 * callback, the test makes that callback.
 */
@RunWith(HostRunner.class)
public class PlatformFlowsTest {

    /** Each test runs as a fresh process would: the manager singleton is made again. */
    @Before
    public void freshManager() {
        NAndroidAppManager.initLibrary();
    }

    /** The next screen that was started, opened from its intent. */
    private static <T extends Activity> T next(Class<T> type) {
        Intent intent = null;
        for (long end = SystemClock.uptimeMillis() + 5000; intent == null && SystemClock.uptimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) Thread.yield();
        }
        assertNotNull("nothing started " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static DrawingsActivity signIn() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        next(StartupActivity.class);
        EULAActivity eula = next(EULAActivity.class);
        eula.findViewById(R.id.eula_acceptBtn).performClick();
        WelcomeActivity welcome = next(WelcomeActivity.class);
        tap(welcome.findViewById(R.id.welcome_btnLogin));
        LoginPortraitActivity login = next(LoginPortraitActivity.class);
        ((EditText) login.findViewById(R.id.txtEmail)).setText("ann@example.com");
        ((EditText) login.findViewById(R.id.txtPassword)).setText("secret");
        tap(login.findViewById(R.id.btnLogin));
        assertEquals(View.VISIBLE, login.findViewById(R.id.progressBar).getVisibility());
        NAndroidAppManager manager = NAndroidAppManager.getInstance();
        for (long end = SystemClock.uptimeMillis() + 5000; !"ann@example.com".equals(manager.me().getAddress()) && SystemClock.uptimeMillis() < end; )
            Thread.yield();
        manager.loginSucceeded();
        manager.showDrawings(0, 0, "", -1);
        return next(DrawingsActivity.class);
    }

    /** The core opens the drawing that the user picked (its answer to openDrawing). */
    private static DrawingActivity openDrawing() {
        NAndroidAppManager.getInstance().showEditor(
                new DrawingEntryData(0, 0, 1, 7, "plan.dwg", "ann", 7, "n7", 0, false, 0, ""),
                false, false, false, false, false);
        return next(DrawingActivity.class);
    }

    /** The drawing as the core reports it ready: its views are made and all its commands applied. */
    private static DrawingActivity openReadyDrawing() {
        DrawingActivity drawing = openDrawing();
        drawing.initializationComplete();
        drawing.handleAllCommandsApplied();
        shadowOf(Looper.getMainLooper()).idle();
        return drawing;
    }

    /** EULA, welcome and login lead to the drawings list of the signed-in user, then a drawing. */
    @Test
    public void eulaWelcomeLoginDrawingsListAndDrawing() {
        DrawingsActivity drawings = signIn();
        assertEquals("ann@example.com", NAndroidAppManager.getInstance().me().getAddress());
        assertNotNull(drawings.findViewById(R.id.lvDrawings));
        DrawingActivity drawing = openDrawing();
        assertEquals("plan.dwg", drawing.getTitle().toString());
    }

    /** Plot, from the drawing's menu: the plot form's Send opens Send plot, whose address plots. */
    @Test
    public void plotAndSendPlot() {
        signIn();
        DrawingActivity drawing = openDrawing();
        shadowOf(drawing).clickMenuItem(R.id.action_plot);
        PlotActivity plot = next(PlotActivity.class);
        HashMap<String, String> choice = new HashMap<>(); // what the form's Send posts to the bridge
        choice.put("action", "plot");
        choice.put("printerName", "pdf");
        choice.put("isPrint", "false");
        plot.handleJSNotification(choice);
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        SendPlotActivity send = next(SendPlotActivity.class);
        assertEquals("plan.pdf", ((android.widget.TextView) send.findViewById(R.id.send_attachment)).getText().toString());
        ((EditText) send.findViewById(R.id.send_txtTo)).setText("bob@example.com");
        send.findViewById(R.id.send_sendBtn).performClick();
        assertEquals("bob@example.com", shadowOf(send).getResultIntent().getStringExtra(PlotActivity.SEND_TO_EXTRA));
        shadowOf(plot).receiveResult(request, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(plot.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** The core's answers for a drawing that the signed-in user may edit, open in its model space. */
    @Implements(DrawingActivity.class)
    public static class EditableDrawing extends ShadowActivity {
        @Implementation
        protected boolean jniEditPermissions() {
            return true;
        }

        @Implementation
        protected boolean jniIsExternalFilesEditingSupported() {
            return true;
        }

        @Implementation
        protected Object[] jniGetLayouts() {
            return new String[] {"Model"};
        }

        @Implementation
        protected Object[] jniGetLayers() {
            return new LayerData[] {new LayerData(1, "Walls", false, 1, 0xffff0000, false, false, false)};
        }
    }

    /**
     * Once the core reports the drawing ready, it shows its toolbar; on a drawing the user may edit,
     * the location tools' settings button opens the location settings, whose OK hands the edited place back.
     */
    @Test
    @Config(shadows = EditableDrawing.class)
    public void locationSettingsReturnTheEditedPlace() {
        signIn();
        DrawingActivity drawing = openReadyDrawing();
        View locationTools = drawing.findViewById(R.id.mainLocationButton);
        assertTrue(locationTools.isShown() && locationTools.isEnabled());
        locationTools.performClick();
        View settings = drawing.findViewById(R.id.gpsLocationSettingsButton);
        assertTrue(settings.isShown() && settings.isEnabled());
        settings.performClick();
        LocationSettings location = next(LocationSettings.class);
        ((EditText) location.findViewById(R.id.locationLatitudeVal)).setText("45.5");
        location.findViewById(R.id.locationBtnOK).performClick();
        GeoData place = shadowOf(location).getResultIntent().getParcelableExtra(LocationSettings.EXT_DRAWING_DATA);
        assertEquals(45.5, place.getLat(), 1e-9);
    }

    /** The layers tools, from the drawing's toolbar, list the layers of the drawing. */
    @Test
    @Config(shadows = EditableDrawing.class)
    public void layersToolsListTheDrawingsLayers() {
        signIn();
        DrawingActivity drawing = openReadyDrawing();
        drawing.findViewById(R.id.mainLayersButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView layers = drawing.findViewById(R.id.lvLayers);
        android.widget.TextView name = layers.getChildAt(0).findViewById(R.id.layerNameLbl);
        assertEquals("Walls", name.getText().toString());
    }

    /** Settings, from the drawings menu: the notifications box stores its choice. */
    @Test
    public void settingsStoreTheNotificationsChoice() {
        DrawingsActivity drawings = signIn();
        shadowOf(drawings).clickMenuItem(R.id.main_menu_settings);
        SettingsActivity settings = next(SettingsActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(NSettingsManager.isStatusBarNotificationsEnabled(settings));
        ListAdapter rows = settings.getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < rows.getCount(); i++)
            if ("preferenceRecieveNotifications".equals(((Preference) rows.getItem(i)).getKey()))
                settings.getPreferenceScreen().onItemClick(settings.getListView(), null, i, 0); // a tap on its row
        assertFalse(NSettingsManager.isStatusBarNotificationsEnabled(settings));
    }

    /** Feedback, from the side menu: the reply address is confirmed once, then the mail goes. */
    @Test
    public void feedbackIsSentAfterTheReplyAddressIsConfirmed() {
        DrawingsActivity drawings = signIn();
        ListView sideMenu = drawings.findViewById(R.id.sidebar_list);
        sideMenu.performItemClick(null, 3, 0); // header, connect, community, feedback
        FeedbackActivity feedback = next(FeedbackActivity.class);
        assertEquals("ann@example.com", ((EditText) feedback.findViewById(R.id.feedback_txtReplyTo)).getText().toString());
        ((EditText) feedback.findViewById(R.id.feedback_txtContent)).setText("Layers are great");
        shadowOf(feedback).clickMenuItem(R.id.feedback_ab_send);
        Intent confirm = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        TwoOptionsDialogActivity dialog = next(TwoOptionsDialogActivity.class);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isFinishing());
        shadowOf(feedback).receiveResult(confirm, shadowOf(dialog).getResultCode(), null);
        assertTrue(feedback.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(feedback).getResultCode());
    }

    /** The tutorial, as the help page opens it: pages forward, then closes from Get started. */
    @Test
    public void tutorialPagesForwardAndCloses() {
        DrawingsActivity drawings = signIn();
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class,
                new Intent(drawings, TutorialActivity.class).putExtra(TutorialActivity.EXTRAS_SHORT_TUTORIAL, false)).setup().get();
        androidx.viewpager.widget.ViewPager pager = tutorial.findViewById(R.id.toturialViewPager);
        tutorial.findViewById(R.id.rightArrow).performClick();
        assertEquals(1, pager.getCurrentItem());
        tutorial.findViewById(R.id.getStarted).performClick();
        assertTrue(tutorial.isFinishing());
    }

    /** Sign out, from the drawings menu: confirmed, it closes the drawings list. */
    @Test
    public void signOutClosesTheDrawingsList() {
        DrawingsActivity drawings = signIn();
        shadowOf(drawings).clickMenuItem(R.id.main_menu_signout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawings.isFinishing());
    }

    /** The core's other screens, and the drawing's own, open with their layouts where they are started. */
    @Test
    public void otherScreensOpenWhereTheyAreStarted() {
        signIn();
        NAndroidAppManager manager = NAndroidAppManager.getInstance();
        manager.showSocial();
        next(SocialPortraitActivity.class).findViewById(R.id.social_btnFirst).performClick();
        manager.showGoProScreen();
        next(GoProActivity.class);
        manager.displayUpdateVersionMessage();
        next(UpdateDialogActivity.class);
        DrawingActivity drawing = openDrawing();
        manager.showShareActivity((DrawingEntryData) drawing.getIntent().getParcelableExtra(DrawingActivity.EXT_DRAWING_DATA));
        next(AlertDialogActivity.class); // the core grants no share permission: its message shows
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        drawing.showTextEditorActivity(false, 1, "A-101");
        assertEquals("A-101", ((EditText) next(TextEditorActivity.class).findViewById(R.id.textEditor_txtText)).getText().toString());
        drawing.showDrawingSettings();
        next(DrawingSettingsActivity.class);
        manager.showPushNotification("plan.dwg", 7);
        next(PushNotificationDialogActivity.class);
    }
}
