package com.lanvavex.core.Services;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import f.j.a.c.e.e;
import f.j.a.c.e.f_2;
import f.j.a.c.e.l.c;
import f.j.a.c.h.h.d0;
import f.j.a.c.i.b;

import i0.b0.t;

public class ADLocationServices
{
	public static final String TAG = ADLocationServices.class.getSimpleName();

	/**
	 * Dfferent constants for increment of location update time and frequency
	 */
	public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 5000;
	/**
	 * 5000 / 2 = 2500 ms.
	 */
	public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;

	/**
	 * Position request
	 */
	public static LocationRequest mLocationRequest;

	/**
	 * GoogleApi
	 */
	public static c mGoogleApiClient;

	// API
	public static void disableLocationUpdate()
	{
		mGoogleApiClient.g();
	}

	public static void enableLocationUpdate()
	{
		mGoogleApiClient.f();
	}

	public static void init(final Context context)
	{

			c.a builder = new c.a(context);
			c.b connectionCallbacks = new c.b() {

				@Override
				public void onConnected(Bundle connectionHint)
				{
					// Updates are registered only when fine or coarse location checks as
					// PERMISSION_GRANTED; otherwise the connection delivers no locations.
					if (i0.i.e.a.a(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
							|| i0.i.e.a.a(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
					{
						f.j.a.c.i.a locationListener = new f.j.a.c.i.a() {

							@Override
							public void onLocationChanged(Location location)
							{
								// Latitude and longitude are in degrees and altitude in metres, as
								// Location reports them.
								jniUpdateLocation(location.getLatitude(), location.getLongitude(), location.getAltitude());
							}
						};
						// Location updates are delivered on the calling thread's looper
						t.q(Looper.myLooper(), "Calling thread must be a prepared Looper thread.");
						mGoogleApiClient.i(new d0(mGoogleApiClient, mLocationRequest, locationListener));
					}
				}

				@Override
				public void onConnectionSuspended(int cause)
				{
					// Same call as enableLocationUpdate.
					mGoogleApiClient.f();
				}
			};
			t.q(connectionCallbacks, "Listener must not be null");
			builder.n.add(connectionCallbacks);
			c.c_2 connectionFailedListener = new c.c_2() {
				@Override
				public void onConnectionFailed(f.j.a.c.e.b result)
				{
				}
			};
			t.q(connectionFailedListener, "Listener must not be null");
			builder.o.add(connectionFailedListener);
			builder.a(b.c);
			// onConnected reads mLocationRequest, which is assigned only after this line, so it
			// must be set before a connection callback runs.
			mGoogleApiClient = builder.c();

			mLocationRequest = new LocationRequest();
			LocationRequest.h(UPDATE_INTERVAL_IN_MILLISECONDS);
			mLocationRequest.g = UPDATE_INTERVAL_IN_MILLISECONDS;
			// 5000 / 6.0 truncates to 833 ms; the value is replaced below by 2500 ms.
			if (!mLocationRequest.i)
				mLocationRequest.h = (long) (UPDATE_INTERVAL_IN_MILLISECONDS / 6.0);
			LocationRequest.h(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
			mLocationRequest.i = true;
			mLocationRequest.h = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS;
			// High accuracy priority
			mLocationRequest.f_4 = 100;
		
	}

	public static boolean isGooglePlayServicesAvailable(Context context)
	{
		// Only a status of 0 counts as available.
		return e.d.b(context, f_2.a_4) == 0;
	}

	// JNI API
	public static native void jniUpdateLocation(final double latitude, final double longitude, final double altitude);
}
