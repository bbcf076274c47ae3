package com.evrinex.autocadws.view.customViews.gps;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinex.autocad360.cadviewer.sdk.Location.ADLocationProviderManager;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.ToolbarCustomView;
import com.evrinex.autocadws.location.LocationAwareItem;
import com.evrinex.autocadws.view.customViews.GpsMenuItem;
import com.lanvavex.core.Location.ADLocationData;

import java.util.Locale;

/**
 * The GPS category's panel in the older editor's tool bar: "Set location" maps the drawing by the
 * device's location, "My location" follows the device on a mapped drawing; the host keeps the
 * mode. Dismissing the panel stops both (the location chosen is kept) and ends the mode. It shows
 * the last location it is told of.
 */
public class GpsToolbarController extends LinearLayout implements ToolbarCustomView, LocationAwareItem {

    public enum ToolbarMode {
        SET_LOCATION, MY_LOCATION
    }

    /** The tool bar that hosts the panel: the drawing's location providers and the mode. */
    public interface ImageToolHost {
        ADLocationProviderManager getLocationProviderManager();

        void setToolbarMode(ToolbarMode mode);

        ToolbarMode getToolbarMode();

        void resetImageMode();

        void finishImageTool();
    }

    public final ImageToolHost host;
    public final String drawingAnalyticsIdentifier;
    public final Button setLocationButton;
    public final Button myLocationButton;
    public final TextView locationView;
    public GpsMenuItem toolbarGPS;

    public GpsToolbarController(Context context, ImageToolHost host, String drawingAnalyticsIdentifier) {
        super(context);
        this.host = host;
        this.drawingAnalyticsIdentifier = drawingAnalyticsIdentifier;
        setOrientation(VERTICAL);
        setLocationButton = new Button(context);
        setLocationButton.setText(R.string.labelSetLocation);
        setLocationButton.setOnClickListener(view -> start(ToolbarMode.SET_LOCATION));
        addView(setLocationButton);
        myLocationButton = new Button(context);
        myLocationButton.setText(R.string.labelMyLocation);
        myLocationButton.setOnClickListener(view -> start(ToolbarMode.MY_LOCATION));
        addView(myLocationButton);
        locationView = new TextView(context);
        addView(locationView);
    }

    public void setToolbarGPS(GpsMenuItem item) {
        this.toolbarGPS = item;
    }

    private void start(ToolbarMode mode) {
        ADLocationProviderManager locations = host.getLocationProviderManager();
        if (mode == ToolbarMode.SET_LOCATION) {
            locations.startDrawingMappingByDeviceLocation();
        } else {
            locations.startMyLocationTracking();
        }
        host.setToolbarMode(mode);
        host.finishImageTool();
    }

    @Override
    public void dismiss() {
        if (host.getToolbarMode() != null) {
            host.getLocationProviderManager().stopAll();
            host.resetImageMode();
        }
    }

    @Override
    public void onLocationUpdated(ADLocationData location) {
        locationView.setText(String.format(Locale.US, "%.6f, %.6f", location.latitude(), location.longitude()));
    }
}
