/*
 * Streams device location fixes from the fused location provider into native code. init builds a
 * shared API client and a high-accuracy request. enableLocationUpdate connects the client, and
 * once it is connected the request is registered so that each fix reaches jniUpdateLocation as
 * latitude, longitude and altitude. disableLocationUpdate disconnects the client. Both static
 * fields are set only by init, so init must run before the enable and disable calls.
 */
package com.evrinex.autocad360.cadviewer.sdk.Services;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.evrinex.sdk.Printer.Printer;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class ADLocationServices {

	/**
	 * Used for debugging purposes
	 */
	public static final String TAG = ADLocationServices.class.getSimpleName();

	/**
	 * The interval for location updates.
	 */
	public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 5000;
	/**
	 * The fastest interval for location updates.
	 */
	public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;

	/**
	 * Read inside onConnected. It is assigned at the end of init, so it is already set when a
	 * connection starts after init returns.
	 */
	private static LocationRequest mLocationRequest;
	private static GoogleApiClient mGoogleApiClient;

	public static void init(Context context)
	{
		mGoogleApiClient = new GoogleApiClient.Builder(context)
				/*
				 * Request location updates once connected
				 */
				.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
					@Override
					public final void onConnected(Bundle onConnectedBundle) {
						// Updates are requested only once the client reports it is connected,
						// because this API does not accept requests on an unconnected client.
						LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, new LocationListener() {
							@Override
							public void onLocationChanged(Location loc) {
								jniUpdateLocation(loc.getLatitude(), loc.getLongitude(), loc.getAltitude());
							}
						});
					}

					@Override
					public final void onConnectionSuspended(int i) {
						// Reconnects at once so updates resume after a suspension without the
						// caller having to call enableLocationUpdate again.
						mGoogleApiClient.connect();
					}
				})
				/*
				 * Log connection failures
				 */
				.addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
					@Override
					public final void onConnectionFailed(ConnectionResult result) {
						Printer.i(TAG + ": Connection failed: ConnectionResult.getErrorCode() = " + result.getErrorCode());
					}
				})
				/*
				 * Add the location services API
				 */
				.addApi(LocationServices.API).build();
		/*
		 * Create the location request
		 */
		mLocationRequest = new LocationRequest();
		// With these values, updates are requested every 5000 ms and may be delivered as often as
		// every 2500 ms when other requests produce fixes sooner.
		mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
		mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
		mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
	}

	public static void enableLocationUpdate() 
	{
		mGoogleApiClient.connect();
	}

	public static void disableLocationUpdate() {
		mGoogleApiClient.disconnect();
	}

	public static boolean isGooglePlayServicesAvailable(Context context) {
		// Zero is the success code of the availability check, so any other status gives false.
		return (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0);
	}

	// //////////////////////////////////////////////////////////
	// JNI
	// //////////////////////////////////////////////////////////

	private static native void jniUpdateLocation(double latitude, double longitude, double altitude);

}
