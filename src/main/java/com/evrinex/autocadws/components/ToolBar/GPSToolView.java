/*
 * Toolbar panel for the GPS tool. It shows one of three inflated panels and a ToolbarHint
 * according to ViewState, and moves between states on button clicks. The set, reset and
 * my-location buttons first pass a location-permission check, then either start drawing mapping or
 * my-location tracking on the externally assigned ADLocationProvider. This view is that provider's
 * LocationEventListener, so its callbacks move the DrawingMarker and fill the latitude, longitude
 * and altitude fields. permissionState records which click was blocked by the permission check, so
 * the Otto PermissionsResultEvent subscriber can replay it; viewState and permissionState are both
 * kept across instance-state save and restore.
 */
package com.evrinex.autocadws.components.ToolBar;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvavex.core.Location.ADLocationData;
import com.lanvavex.core.Location.ADLocationProvider;
import com.lanvavex.core.OpenGLCanvas.CanvasController;
import com.lanvavex.core.OpenGLCanvas.DrawingMarker;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.legacy.analytics.CadAnalytics;

import app.main.common.events.permissions.PermissionsResultEvent;
import app.main.common.ui.dialogs.LocationDisabledDialog;
import app.main.common.ui.geo.GeoSettingsDialog;
import app.main.common.ui.geo.LocationMarkerView;
import app.main.common.ui.permissions.PermissionManager;
import com.squareup.otto.Subscribe;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Locale;

public class GPSToolView extends LinearLayout implements ADLocationProvider.LocationEventListener {

    /**
     * INTRO and OPTIONS are the idle states: restoreView picks OPTIONS when the provider has geo
     * mapping data and INTRO when it has none. MY_LOCATION and SET_LOCATION are the active states,
     * entered by startMyLocation and startSetLocation.
     */
    public enum ViewState {
        INTRO,
        OPTIONS,
        MY_LOCATION,
        SET_LOCATION;
    }

    /**
     * Null means no state is chosen yet; restoreView then derives one from hasGeoMappingData.
     * resetView sets it back to null on purpose for that reason.
     */
    public ViewState viewState;

    public LinearLayout introPanel;
    public LinearLayout actionsPanel;
    public LinearLayout geoPanel;

    public Button setLocationButton;
    public Button resetLocationButton;
    public Button myLocationButton;

    public TextView latValueView;
    public TextView lonValueView;
    public TextView altValueView;

    public Button geoSettingsButton;
    public ImageButton confirmButton;
    public ImageButton commentButton;
    public ImageButton settingsButton;

    public ToolbarHint hintView;

    /**
     * Assigned from outside. The confirm and comment clicks, resetView and restoreView use it
     * without a null check, so it must be set before any of them runs; only the permission
     * subscriber tolerates null.
     */
    public ADLocationProvider locationProvider;

    /**
     * Holds 0 when no replay is pending, 1 for the set-location button, 2 for reset and 3 for my
     * location. Each button writes its number when the permission check fails, and
     * onRequestPermissionsResult re-clicks the matching button.
     */
    public int permissionState = 0;

    /**
     * Optional. Every use checks for null, so without a marker the tool still tracks and updates
     * the text fields but draws nothing.
     */
    public DrawingMarker marker;
    /**
     * Makes the canvas re-center only on the first marker update after tracking starts. It is
     * cleared whenever tracking starts or stops, so each session re-centers once.
     */
    public boolean centered = false;
    /**
     * Used without a null check in onMarkerLocationUpdate, so it must be assigned before marker
     * updates arrive.
     */
    public CanvasController canvasController;

    public GPSToolView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.VERTICAL);

        // The casts below require the inflated layout to contain these ids with matching view
        // types; a mismatch throws ClassCastException while the view is being built.
        inflate(context, R.layout.old_design_gps_tool, this);

        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 62.0F, getResources().getDisplayMetrics());

        introPanel = (LinearLayout) findViewById(R.id.introPanel);
        actionsPanel = (LinearLayout) findViewById(R.id.actionsPanel);
        geoPanel = (LinearLayout) findViewById(R.id.geoPanel);

        setLocationButton = (Button) findViewById(R.id.setLocationButton);
        resetLocationButton = (Button) findViewById(R.id.resetLocation);
        myLocationButton = (Button) findViewById(R.id.myLocation);
        geoSettingsButton = (Button) findViewById(R.id.geoSettings);

        confirmButton = (ImageButton) findViewById(R.id.confirm);
        commentButton = (ImageButton) findViewById(R.id.comment);
        settingsButton = (ImageButton) findViewById(R.id.settings);

        latValueView = (TextView) findViewById(R.id.latValue);
        lonValueView = (TextView) findViewById(R.id.lonValue);
        altValueView = (TextView) findViewById(R.id.altValue);

        hintView = (ToolbarHint) findViewById(R.id.gpsHint);

        // The context is cast to Activity for the check. If the permission is missing, only
        // permissionState is recorded, and the granted result clicks this button again. The
        // analytics event follows startSetLocation even when checkLocationEnabled stops it.
        setLocationButton.setOnClickListener((view) -> {
            if (PermissionManager.getInstance().checkPermission((Activity) getContext(), 6)) {
                startSetLocation();
                CadAnalytics.gpsSetLocationButtonClick();
            }
            else {
                permissionState = 1;
            }
        });

        myLocationButton.setOnClickListener((view) -> {
            if (PermissionManager.getInstance().checkPermission((Activity) getContext(), 6)) {
                startMyLocation();
                CadAnalytics.gpsMyLocationButtonClick();
            }
            else {
                permissionState = 3;
            }
        });

        // Does the same as the set-location button (startSetLocation). It differs only in the
        // analytics event and in recording permissionState 2.
        resetLocationButton.setOnClickListener((view) -> {
            if (PermissionManager.getInstance().checkPermission((Activity) getContext(), 6)) {
                startSetLocation();
                CadAnalytics.gpsResetLocationButtonClick();
            }
            else {
                permissionState = 2;
            }
        });

        // The context must be a FragmentActivity to reach its support FragmentManager. The
        // settings button below opens the same dialog with the same analytics event.
        geoSettingsButton.setOnClickListener((view) -> {
            new GeoSettingsDialog().show(((FragmentActivity) getContext()).getSupportFragmentManager(), GeoSettingsDialog.TAG);
            CadAnalytics.gpsGeoSettingsButtonClick();
        });

        // Only the two active states do anything here. In INTRO and OPTIONS no case matches and
        // the click has no effect.
        confirmButton.setOnClickListener((view) -> {

            switch (viewState) {
                case SET_LOCATION:
                    locationProvider.stopLocationTracking(true);

                    // If mapping produced geo mapping data, the flow moves straight into
                    // my-location tracking. Otherwise it returns to INTRO and hides the marker,
                    // because there is no mapping to track against.
                    if (locationProvider.hasGeoMappingData()) {
                        startMyLocation();
                    }
                    else {
                        setupView(ViewState.INTRO);

                        if (marker != null) {
                            marker.setVisible(false);
                        }
                    }

                    break;
                case MY_LOCATION:
                    // Leaving tracking goes to OPTIONS, not INTRO, because reaching MY_LOCATION
                    // implies mapping data exists. Clearing centered makes the next tracking
                    // session center the canvas again.
                    locationProvider.stopLocationTracking(false);
                    centered = false;
                    setupView(ViewState.OPTIONS);

                    if (marker != null) {
                        marker.setVisible(false);
                    }

                    break;
            }
        });

        // Reachable only in MY_LOCATION, because setupView hides this button in SET_LOCATION.
        commentButton.setOnClickListener((view) -> {
            locationProvider.addMarkerAtCurrentPosition();
            CadAnalytics.gpsMarkLocationButtonClick();
        });

        settingsButton.setOnClickListener((view) -> {
            new GeoSettingsDialog().show(((FragmentActivity) getContext()).getSupportFragmentManager(), GeoSettingsDialog.TAG);
            CadAnalytics.gpsGeoSettingsButtonClick();
        });
    }

    /**
     * Records the state, then shows exactly one of the three panels. The two active states also
     * swap which of the comment and settings buttons is visible. INTRO and OPTIONS differ only in
     * the panel shown: both set the same title and hint text.
     */
    private void setupView(ViewState type) {

        viewState = type;

        switch (type) {
            case INTRO:
                introPanel.setVisibility(VISIBLE);
                actionsPanel.setVisibility(GONE);
                geoPanel.setVisibility(GONE);

                hintView.setTitle(this.getResources().getString(R.string.ToolbarTitle_GPS));
                hintView.setHint(this.getResources().getString(R.string.GPSIntroHint));
                break;

            case OPTIONS:
                actionsPanel.setVisibility(VISIBLE);
                geoPanel.setVisibility(GONE);
                introPanel.setVisibility(GONE);

                hintView.setTitle(this.getResources().getString(R.string.ToolbarTitle_GPS));
                hintView.setHint(this.getResources().getString(R.string.GPSIntroHint));
                break;

            case MY_LOCATION:
                geoPanel.setVisibility(VISIBLE);
                actionsPanel.setVisibility(GONE);
                introPanel.setVisibility(GONE);

                commentButton.setVisibility(VISIBLE);
                settingsButton.setVisibility(GONE);

                hintView.setTitle(this.getResources().getString(R.string.labelMyLocation));
                hintView.setHint(this.getResources().getString(R.string.MyLocationHint));
                break;

            case SET_LOCATION:
                geoPanel.setVisibility(VISIBLE);
                actionsPanel.setVisibility(GONE);
                introPanel.setVisibility(GONE);

                commentButton.setVisibility(GONE);
                settingsButton.setVisibility(VISIBLE);

                hintView.setTitle(this.getResources().getString(R.string.labelResetLocation));
                hintView.setHint(this.getResources().getString(R.string.SetLocationHint));
                break;
        }
    }

    /**
     * Returns the fixed toolbar_height dimension in pixels, whatever the current state or panel.
     */
    public int getViewHeight() {
        return getResources().getDimensionPixelSize(R.dimen.toolbar_height);
    }

    /**
     * Returns the tool to its idle state. It collapses the hint, stops tracking and clears
     * viewState, so restoreView picks INTRO or OPTIONS again from the provider. It also clears
     * centered and hides the marker. onLocationError uses it after showing the error.
     */
    public void resetView() {
        // Collapse the hint immediately, without animation time
        if (hintView.expanded) {
            // Repeats ToolbarHint.collapse step by step, but passes a duration of 0. With zero
            // duration the animation applies its final frame at once, which sets the description
            // height to 0 and marks it GONE.
            hintView.expanded = false;
            hintView.toggleButton.setText(hintView.getContext().getString(R.string.questionMark));
            hintView.startAnimation(new ToolbarHint.HeightAnimation(hintView.descriptionView, 0, 0));
        }
        locationProvider.stopLocationTracking(false);

        viewState = null;
        restoreView();
        centered = false;

        if (marker != null) {
            marker.setVisible(false);
        }
    }

    /**
     * Reapplies the current state, for example one restored by onRestoreInstanceState. It only
     * updates the panels and hint: it does not restart mapping or tracking on the provider.
     */
    public final void restoreView() {

        if (viewState == null) {
            if (locationProvider.hasGeoMappingData()) {
                viewState = ViewState.OPTIONS;
            }
            else {
                viewState = ViewState.INTRO;
            }
        }

        setupView(viewState);
    }

    /**
     * Does nothing beyond showing LocationDisabledDialog when both the GPS and network providers
     * are off. Otherwise it starts drawing mapping and switches to SET_LOCATION. startMyLocation
     * below follows the same pattern for tracking.
     */
    public final void startSetLocation() {

        if (checkLocationEnabled()) {
            centered = false;
            locationProvider.startDrawingMapping();
            setupView(ViewState.SET_LOCATION);
        }
    }

    public final void startMyLocation() {

        if (checkLocationEnabled()) {
            centered = false;
            locationProvider.startMyLocationTracking();
            setupView(ViewState.MY_LOCATION);
        }
    }

    /**
     * Needs GPS or network location enabled. If neither is, it shows LocationDisabledDialog and
     * returns false. getContext() must be a FragmentActivity, because of the cast.
     */
    public final boolean checkLocationEnabled() {
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);

        // One enabled provider is enough. For example, with GPS off and the network provider on,
        // the condition is false and the method returns true.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
            new LocationDisabledDialog().show(fm, LocationDisabledDialog.TAG);
            return false;
        }

        return true;
    }

    @Override
    public void onLocationError(String reason) {
        Toast.makeText(getContext(), reason, Toast.LENGTH_LONG).show();
        resetView();
    }

    @Override
    public void onLocationSelected(PointF position) {

        if (marker != null && marker.getView() != null) {
            LocationMarkerView view = (LocationMarkerView) marker.getView();

            view.pendingIndicator.setVisibility(GONE);
            view.setBackgroundResource(R.drawable.cross);

            marker.setPosition(position);
            marker.setVisible(true);
        }
    }

    @Override
    public void onPendingLocationSelected(PointF position) {

        if (marker != null && marker.getView() != null) {
            LocationMarkerView view = (LocationMarkerView) marker.getView();

            view.pendingIndicator.setVisibility(VISIBLE);
            view.setBackgroundResource(0);

            marker.setPosition(position);
            marker.setVisible(true);
        }
    }

    @Override
    public void onMarkerLocationUpdate(PointF position) {

        if (centered == false) {
            canvasController.centerViewOn(position.x, position.y, 0.0, 0.0);
            centered = true;
        }

        if (marker != null && marker.getView() != null) {
            LocationMarkerView view = (LocationMarkerView) marker.getView();

            view.pendingIndicator.setVisibility(GONE);
            view.setBackgroundResource(R.drawable.gps);

            marker.setPosition(position);
            marker.setVisible(true);
        }
    }

    @Override
    public void onLocationUpdate(ADLocationData data) {
        // Formats with the configured locale and three decimals. For example, a latitude of
        // 48.85661 shows as 48.857, or as 48,857 in a locale that uses a decimal comma.
        Locale locale = getResources().getConfiguration().locale;

        latValueView.setText(String.format(locale, "%.3f", data.latitude()));
        lonValueView.setText(String.format(locale, "%.3f", data.longitude()));
        altValueView.setText(String.format(locale, "%.3f", data.altitude()));
    }

    @Subscribe
    public void onRequestPermissionsResult(PermissionsResultEvent eventData) {
        if (locationProvider == null) {
            return;
        }

        int result = PermissionManager.getInstance().handlePermissionResult(eventData, 2002, 6);
        if (result == 1) {

            switch (permissionState) {
                case 1:
                    setLocationButton.callOnClick();
                    break;

                case 2:
                    resetLocationButton.callOnClick();
                    break;

                case 3:
                    myLocationButton.callOnClick();
                    break;
            }
        }
        else if (result == 2) {
            Toast.makeText(getContext(), getContext().getString(R.string.locationPermissionInfo), Toast.LENGTH_LONG).show();
            permissionState = 0;
        }
    }

    /**
     * Overrode for save the state of Toolbar.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        // Wraps the superclass state in a Bundle next to the enum, which is stored as a
        // Serializable and may be null, and the pending permission replay. A replay can therefore
        // survive activity recreation while the permission prompt is open.
        Bundle bundle = new Bundle();
        bundle.putParcelable("INSTANCE_STATE", super.onSaveInstanceState());
        bundle.putSerializable("TYPE", viewState);
        bundle.putInt("ASK_PERMISSION_STATE", permissionState);
        return bundle;
    }

    /**
     * Overrode for restore the state of Toolbar.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle written by onSaveInstanceState. A missing permission key falls back
        // to 0. The panels are not redrawn here; restoreView applies the restored viewState later.
        Bundle bundle = (Bundle) state;
        viewState = (ViewState) bundle.getSerializable("TYPE");
        permissionState = bundle.getInt("ASK_PERMISSION_STATE", 0);
        super.onRestoreInstanceState(bundle.getParcelable("INSTANCE_STATE"));
    }
}
