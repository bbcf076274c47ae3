/*
 * Filters raw fixes before passing them to AndroidLocationServices.updateLocation and remembers
 * the last fix that was accepted. The first fix is always accepted, and so is any fix more
 * accurate than the last one. Any other fix needs a later timestamp, plus an accuracy under 10
 * meters or the best provider as its source. For example, with the last fix at 1000 ms and
 * accuracy 5, a fix at 2000 ms with accuracy 8 passes because 8 is under 10.
 */
package com.evrinex.autocadws.platform.services.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

public class MyLocationListener implements LocationListener {
	private static final float 	LOCATION_THRESHOLD_ACCURACY		= 10.0f;
	private static final long	LOCATION_THRESHOLD_FRESHNESS	= 1;
	private Location _lastLocation = null;
	
	private boolean shouldUpdateLocation(Location location) {
		boolean ret = true;

		if (_lastLocation != null &&
				! (location.hasAccuracy() && _lastLocation.hasAccuracy() &&
						location.getAccuracy() < _lastLocation.getAccuracy())
			) {
			// Location times are in milliseconds, so a fix with the same timestamp or one only 1
			// ms later is rejected here.
			if (location.getTime() - _lastLocation.getTime() > LOCATION_THRESHOLD_FRESHNESS) {
				if (location.hasAccuracy() && location.getAccuracy() < LOCATION_THRESHOLD_ACCURACY) {
					return ret;
				}
				// Otherwise accept the location if it comes from the best provider
				String bestProvider = AndroidLocationServices.getBestProvider();
				if (bestProvider != null && location.getProvider().equalsIgnoreCase(bestProvider)) {
					return ret;
				}

			}
			ret = false;
		}
		return ret;
	}
	
	@Override
	public void onLocationChanged(Location location) {
		if (shouldUpdateLocation(location)) {
			AndroidLocationServices.updateLocation(location);
			// The stored fix advances only on acceptance, so rejected fixes never become the
			// comparison baseline.
			_lastLocation = location;
		}
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

}
