/*
 * Lets the user pin a drawing point to the device's current geographic location once the position
 * has been steady for a while. start() resets the selection state and schedules a delayed task;
 * until that task runs, marker moves only remember the point in mSelectedPoint. After the steady
 * flag is set, a marker move, or a location update while nothing is attached yet, builds an
 * ADDrawingGeoData from mCurrentLocationData and the point and notifies the listener.
 * stopLocationSteadyHandler cancels the pending task, and stopAndSave hands the outcome to native
 * code.
 */
package com.evrinex.autocad360.cadviewer.sdk.Location;

import com.lanvavex.core.Location.ADLocationData;

import android.graphics.PointF;
import android.os.Handler;

import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;
import com.evrinex.autocad360.cadviewer.sdk.Preferences.ADDrawingSettings;

public class ADDeviceLocationProvider extends ADLocationProvider
{
	public static final int LOCATION_STEADY_TRESHOLD = 5000; // in milliseconds

	private ADDrawingGeoData mSelectedGeoData;
	private boolean mLocationAttached, mLocationSteady;
	private Handler mLocationSteadyHandler;
	private PointF mSelectedPoint;

	public ADDeviceLocationProvider(ADDocumentContext documentContext)
	{
		super(documentContext);
	}

	@Override
	public void start()
	{
		super.start();

		mLocationSteady = false;
		mLocationAttached = false;
		mSelectedPoint = null;

		// Resets to a zero mapping so selectedGeoData() returns a non-null value before any point
		// is attached.
		mSelectedGeoData = new ADDrawingGeoData(new ADLocationData(0, 0, 0), 0, 0, 0, 0, true, ADDrawingSettings.ADUnitType.ADUnitTypeUnitless.getNativeUnitCode());

		// Track user location steadiness
		if (mLocationSteadyHandler != null)
		{
			// Cancels a task left by an earlier start() so that only one steady timer can fire.
			stopLocationSteadyHandler();
		}
		// A Handler built this way binds to the calling thread's Looper, so start() must run on a
		// thread that has one, and the runnable later runs on that same thread.
		mLocationSteadyHandler = new Handler();
		mLocationSteadyHandler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				// After LOCATION_STEADY_TRESHOLD ms (5 s) the flag flips and the last remembered
				// point is replayed, so a point picked early is attached without another touch.
				mLocationSteady = true;
				onMarkerLocationChanged(mSelectedPoint);
			}
		}, LOCATION_STEADY_TRESHOLD);
	}

	public void stopLocationSteadyHandler()
	{
		if (mLocationSteadyHandler != null)
		{
			mLocationSteadyHandler.removeCallbacksAndMessages(null); // Stop location steady checker
			// Nulling records that no timer is pending, so repeated calls do nothing.
			mLocationSteadyHandler = null;
		}
	}

	public void stopAndSave(boolean save)
	{
		jniStopAndSave(save);
	}

	@Override
	public void onLocationChanged(ADLocationData locationData)
	{
		super.onLocationChanged(locationData);
		// Once a point is attached, later location fixes no longer rebuild the mapping.
		if (!mLocationAttached)
		{
			onMarkerLocationChanged(mSelectedPoint);
		}
	}

	public ADDrawingGeoData selectedGeoData()
	{
		return this.mSelectedGeoData;
	}

	public boolean locationSelected()
	{
		return mLocationAttached;
	}

	public PointF getSelectedWorldPoint()
	{
		return mSelectedPoint;
	}

	@Override
	protected void onMarkerLocationChanged(PointF markerPosition)
	{
		// after some time location is steady
		if (mLocationSteady)
		{
			// Both a location fix and a marker point are needed; if either is missing the point is
			// only remembered below.
			if (mCurrentLocationData != null && markerPosition != null)
			{
				mLocationAttached = true;
				mSelectedGeoData = new ADDrawingGeoData(mCurrentLocationData, markerPosition.x, markerPosition.y, 0, 0, true, ADDrawingSettings.ADUnitType.ADUnitTypeUnitless.getNativeUnitCode());

				// The listener is held through mListener.get(), which can return null once the
				// target is gone, so both checks are needed.
				if (mListener != null && mListener.get() != null)
				{
					mListener.get().onLocationSelected(markerPosition);
				}
			}
		}
		// Stored whether or not the location is steady, so the delayed task and later location
		// updates can reuse it.
		mSelectedPoint = markerPosition;
	}

	@Override
	protected native void jniInit(ADDocumentContext _docContext);

	@Override
	protected native void jniStart();

	@Override
	protected native void jniStop();

	@Override
	protected native void jniDestroy();

	protected native void jniStopAndSave(boolean save);
}
