/*
 * Feeds the device location into native code through a Google Play services fused location client.
 * init builds the shared static client and a high-accuracy request every 5 s, with a 2.5 s floor.
 * enableLocationUpdate connects the client. On connection, updates are requested only if fine or
 * coarse location permission is granted, and each fix passes latitude, longitude and altitude to
 * jniUpdateLocation. init must run before enable or disable, because both dereference the client
 * that only init builds.
 */
package com.lanvavex.core.Services;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import i0.b0.t;

public class ADLocationServices
{
	public static final String TAG = ADLocationServices.class.getSimpleName();

	/**
	 * Dfferent constants for increment of location update time and frequency
	 */
	public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 5000;
	/**
	 * Half the normal interval: 5000 / 2 = 2500 ms is the fastest rate at which updates are
	 * delivered to the listener.
	 */
	public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;

	/**
	 * Position request
	 */
	public static LocationRequest mLocationRequest;

	/**
	 * GoogleApi
	 */
	public static GoogleApiClient mGoogleApiClient;

	// API
	public static void disableLocationUpdate()
	{
		// Throws NullPointerException if init has not run, since mGoogleApiClient is only assigned
		// there.
		mGoogleApiClient.disconnect();
	}

	public static void enableLocationUpdate()
	{
		mGoogleApiClient.connect();
	}

	public static void init(final Context context)
	{

			GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);
			GoogleApiClient.ConnectionCallbacks connectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {

				@Override
				public void onConnected(Bundle connectionHint)
				{
					// Either permission is enough. Without both, the connection still succeeds but
					// no updates are requested, and nothing in this class requests them again
					// after a later grant.
					if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
							|| ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
					{
						LocationListener locationListener = new LocationListener() {

							@Override
							public void onLocationChanged(Location location)
							{
								jniUpdateLocation(location.getLatitude(), location.getLongitude(), location.getAltitude());
							}
						};
						// Location updates are delivered on the calling thread's looper
						t.q(Looper.myLooper(), "Calling thread must be a prepared Looper thread.");
						// mLocationRequest is assigned inside init before it returns, so it is set
						// by the time a connection made through enableLocationUpdate reaches this
						// point.
						LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, locationListener);
					}
				}

				@Override
				public void onConnectionSuspended(int cause)
				{
					// Reconnects straight away after a suspension, and the next onConnected
					// requests updates again.
					mGoogleApiClient.connect();
				}
			};
			t.q(connectionCallbacks, "Listener must not be null");
			builder.addConnectionCallbacks(connectionCallbacks);
			GoogleApiClient.OnConnectionFailedListener connectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
				@Override
				public void onConnectionFailed(ConnectionResult result)
				{
				}
			};
			t.q(connectionFailedListener, "Listener must not be null");
			builder.addOnConnectionFailedListener(connectionFailedListener);
			builder.addApi(LocationServices.API);
			mGoogleApiClient = builder.build();

			mLocationRequest = new LocationRequest();
			mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
			mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
			// High accuracy priority
			mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		
	}

	public static boolean isGooglePlayServicesAvailable(Context context)
	{
		// Zero equals ConnectionResult.SUCCESS, so this is true only when Play services are
		// present and usable at the required version.
		return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0;
	}

	// JNI API
	public static native void jniUpdateLocation(final double latitude, final double longitude, final double altitude);
}
