/*
 * Drives the GPS tool view by hand inside a plain fragment activity, setting its location provider
 * directly and reading its fields. The first click on set location only requests the permission. A
 * grant while both location providers are off shows the location-disabled dialog and leaves the
 * intro panel up; with GPS on, a second click enters the set-location state. A provider stub that
 * reports geo mapping then makes resetView show the actions panel, and the geo settings dialog
 * prints that mapping.
 */
package parts.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.ToolBar.GPSToolView;
import com.lanvavex.core.Location.ADDrawingGeoData;
import com.lanvavex.core.Location.ADLocationData;
import com.lanvavex.core.Location.ADLocationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import app.main.common.events.permissions.PermissionsResultEvent;
import app.main.common.ui.dialogs.LocationDisabledDialog;
import start.HostRunner;

/**
 * The older editor's GPS tool bar: it asks for the location, then starts setting the drawing's
 * location; its geo settings show the drawing's mapping.
 */
@RunWith(HostRunner.class)
public class OlderGpsToolTest {

    @Test
    public void setLocationAsksForTheLocationThenStartsOnceAllowedAndOn() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GPSToolView gps = new GPSToolView(activity, null);
        gps.setId(R.id.gpsToolBar);
        activity.setContentView(gps);
        // The provider is built with null arguments; restoreView then shows the intro panel titled
        // GPS.
        gps.locationProvider = new ADLocationProvider(null, null);
        gps.restoreView();
        assertEquals(View.VISIBLE, gps.introPanel.getVisibility());
        assertEquals("GPS", gps.hintView.titleView.getText().toString());

        // The first click only asks for the permission, with request code 2002, which the result
        // event below must repeat.
        gps.setLocationButton.performClick();
        assertEquals(2002, shadowOf(activity).getLastRequestedPermission().requestCode);

        LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // The grant is recorded both in the shadow application and in the result event, and with
        // both the GPS and network providers disabled the view shows LocationDisabledDialog
        // instead of starting.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        gps.onRequestPermissionsResult(new PermissionsResultEvent(2002,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED}));
        // Idling runs the pending fragment transaction so the dialog can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(LocationDisabledDialog.TAG));
        assertEquals(View.VISIBLE, gps.introPanel.getVisibility());

        // Enabling only the GPS provider is enough; since the permission is now held, the next
        // click goes straight to SET_LOCATION and hides the comment button.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        gps.setLocationButton.performClick();
        assertEquals(GPSToolView.ViewState.SET_LOCATION, gps.viewState);
        assertEquals(View.VISIBLE, gps.geoPanel.getVisibility());
        assertEquals(View.GONE, gps.commentButton.getVisibility());
        assertEquals("Reset location", gps.hintView.titleView.getText().toString());

        // No geo data comes back from the drawing yet, so confirming returns to the intro
        gps.confirmButton.performClick();
        assertEquals(View.VISIBLE, gps.introPanel.getVisibility());

        ADDrawingGeoData mapping = new ADDrawingGeoData();
        mapping.mGeoLocation = new ADLocationData(32.0853, 34.7818, 12);
        mapping.mNorthAngle = 15;
        mapping.mScale = 2;
        // The anonymous subclass overrides only the two geo methods, so resetView finds mapping
        // data and shows the actions panel.
        gps.locationProvider = new ADLocationProvider(null, null) {
            @Override
            public boolean hasGeoMappingData() {
                return true;
            }

            @Override
            public ADDrawingGeoData getGeoMapping() {
                return mapping;
            }
        };
        gps.resetView();
        assertEquals(View.VISIBLE, gps.actionsPanel.getVisibility());
        gps.geoSettingsButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // Latitude and longitude print with six decimals, altitude and north angle with two, and
        // scale with four, one per line: 32.0853 becomes 32.085300, 12 becomes 12.00 and 2 becomes
        // 2.0000.
        assertEquals("Latitude: 32.085300\nLongitude: 34.781800\nAltitude: 12.00\nNorth angle: 15.00\nScale: 2.0000", shown);
    }
}
