package parts.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrinex.autocad360.cadviewer.sdk.CadCore;
import com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.AD2DSurfaceView;
import com.evrinex.autocad360.cadviewer.sdk.Services.AndroidGraphicsServices;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.view.activities.AccountActivity;
import com.evrinex.autocadws.view.activities.WelcomeActivity;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import start.HostRunner;

/**
 * The welcome screen's skip of the log-in opens the demo drawing: the demo's screen, declared in the
 * manifest, asks the core for the demo drawing and shows it once the core has opened it; its bar
 * opens the log-in overlay, whose log-in leads to the account screen.
 */
@RunWith(HostRunner.class)
public class DemoDrawingTest {
    @Test
    public void skippingTheLogInOpensTheDemoDrawing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CadCore.initialize(app, new HashMap<>(), "", null, null);
        AndroidGraphicsServices.initializeScreen();

        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, WelcomeActivity.createIntent(app, false)).setup().get();
        welcome.findViewById(R.id.skip_login_btn).performClick();
        Intent started = shadowOf(welcome).getNextStartedActivity();
        assertNotNull("the manifest declares the demo", app.getPackageManager().resolveActivity(started, 0));
        Activity demo = Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Demo drawing", ((TextView) demo.findViewById(R.id.drawing_name)).getText().toString());
        // the core has opened the demo drawing
        assertEquals(View.GONE, demo.findViewById(R.id.loading_view).getVisibility());
        ViewGroup canvas = (ViewGroup) ((ViewGroup) demo.findViewById(R.id.canvas_container)).getChildAt(0);
        assertTrue(canvas.getChildAt(0) instanceof AD2DSurfaceView);

        // the bar opens the log-in overlay; its log-in leads to the account screen
        demo.findViewById(R.id.signup_or_login_banner_container).performClick();
        assertEquals(View.VISIBLE, demo.findViewById(R.id.banner_content).getVisibility());
        demo.findViewById(R.id.demo_screen_login_btn).performClick();
        assertEquals(AccountActivity.class.getName(), shadowOf(demo).getNextStartedActivity().getComponent().getClassName());
        assertTrue(demo.isFinishing());
    }
}
