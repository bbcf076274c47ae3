/*
 * Starts the settings activity from its createIntent through the manifest after initializing the
 * core, then checks its title, the model space color text, the fixed magnifier switch and the
 * usage-info toggle. The magnifier check opens a second instance to see that switching it off was
 * stored. The usage row turns analytics on directly, but turning them off goes through
 * DisableUsageInfoDialog and its positive button.
 */
package parts.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import cad.app.common.ui.dialogs.DisableUsageInfoDialog;

import com.evrinex.autocadws.AutocadApplication;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.view.activities.ApplicationSettingsActivity;
import com.lanvavex.core.CadCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.HashMap;

import start.HostRunner;

/** The older settings screen, started through the manifest on the started viewer core. */
@RunWith(HostRunner.class)
public class OlderSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Resolves the intent and fails with the intent in the message if nothing matches, then builds
     * the resolved class through setup; asSubclass throws ClassCastException if that class is not
     * an Activity.
     */
    private Activity start(Intent intent) throws ClassNotFoundException {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("the manifest declares " + intent, info);
        return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void settingsToggleAndKeepTheirValues() throws Exception {
        CadCore.mIsInitialized = false; // a fresh process: the core starts once per process
        CadCore.initialize(app, new HashMap<>(), null, null);
        Activity settings = start(ApplicationSettingsActivity.createIntent(app));
        assertEquals(app.getString(R.string.AD_Settings), ((TextView) settings.findViewById(R.id.title)).getText().toString());
        assertEquals(app.getString(R.string.settingsColorBlack), ((TextView) settings.findViewById(R.id.app_settings_model_space_text)).getText().toString());

        // the fixed magnifier is on until switched off, and stays off on the next visit
        CompoundButton magnifier = settings.findViewById(R.id.fixedMagnifierSwitch);
        assertTrue(magnifier.isChecked());
        magnifier.performClick();
        // A second instance reads the stored value, so a switch that starts off shows that the
        // click was saved and not just displayed.
        Activity again = start(ApplicationSettingsActivity.createIntent(app));
        assertFalse(((CompoundButton) again.findViewById(R.id.fixedMagnifierSwitch)).isChecked());

        // usage reports: the row turns them on; turning them off asks first
        AutocadApplication application = (AutocadApplication) app;
        again.findViewById(R.id.usageInfoToggleContainer).performClick();
        // The toggle writes to the application's analyticsEnabled field, which is where the test
        // reads it.
        assertTrue(application.analyticsEnabled);
        again.findViewById(R.id.usageInfoToggleContainer).performClick();
        // Idling commits the dialog fragment so it can be found by its tag.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        DisableUsageInfoDialog ask = (DisableUsageInfoDialog) ((FragmentActivity) again).getSupportFragmentManager().findFragmentByTag(DisableUsageInfoDialog.TAG);
        ((AlertDialog) ask.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A second idle lets the positive button's handling finish before the flag is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(application.analyticsEnabled);
    }
}
