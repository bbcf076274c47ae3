/*
 * Passes location, marker and selected-point events from the location provider straight to the app
 * listener, on the provider's thread without posting, and drops them when no listener is set.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas;

import android.graphics.PointF;

import com.lanvavex.core.Location.ADLocationData;
import com.evrinex.autocad360.cadviewer.sdk.Location.ADLocationProvider;

class ADCanvasFragment$LocationManagerEventHandler implements ADLocationProvider.LocationEventListener {
    final ADCanvasFragment fragment;

    ADCanvasFragment$LocationManagerEventHandler(ADCanvasFragment fragment) {
        this.fragment = fragment;
    }

    public void onLocationUpdate(ADLocationData locationData) {
        if (fragment._canvasListener != null) {
            fragment._canvasListener.locationUpdated(locationData);
        } else {
            String tag = ADCanvasFragment.TAG;
        }
    }

    /**
     * The marker position is forwarded as received, without conversion.
     */
    public void onMarkerLocationUpdate(PointF updatedMarkerPosition) {
        if (fragment._canvasListener != null) {
            fragment._canvasListener.markerLocationUpdate(updatedMarkerPosition);
        } else {
            String tag = ADCanvasFragment.TAG;
        }
    }

    /**
     * Only this confirmed selection reaches the app as geoLocationSelected; pending selections
     * stop in the handler below.
     */
    public void onLocationSelected(PointF selectedPosition) {
        if (fragment._canvasListener != null) {
            fragment._canvasListener.geoLocationSelected(selectedPosition);
        } else {
            String tag = ADCanvasFragment.TAG;
        }
    }

    /** The app hears of the point once the location is steady, through onLocationSelected. */
    public void onPendingLocationSelected(PointF selectedPosition) {
    }

    /**
     * The error text is forwarded as is.
     */
    public void onLocationError(String errorMessage) {
        if (fragment._canvasListener != null) {
            fragment._canvasListener.locationError(errorMessage);
        } else {
            String tag = ADCanvasFragment.TAG;
        }
    }
}
