package com.lanvavex.core.Location;

import android.graphics.PointF;
import android.os.Handler;

import com.lanvavex.core.Document.ADDocumentContext;
import com.lanvavex.core.NativeReferencer;
import com.lanvavex.core.Preferences.ViewPort;
import com.lanvavex.core.Services.AndroidLocalizationServices;

import java.lang.ref.WeakReference;

/**
 * Links device location updates and map taps to the native geo-mapping of a drawing. Listener
 * callbacks run on the calling thread, except the timeout error, which runs on mDelayHandler's
 * thread.
 */
public class ADLocationProvider extends NativeReferencer {
	// manager for native layer
	private native void jniInit(ADDocumentContext document);

	private native ADDrawingGeoData jniCurrentGeoData();

	private native void jniSetGeoData(double latitude, double longitude, double altitude, double anchorX, double anchorY, double rotationY,
			double scale, boolean isMetric);

	private native boolean jniHasGeoData();

	private native void jniAddMarkerAtCurrentPosition(double latitude, double longitude, double altitude);

	private native void jniSetAnchorPoint(double scaledCordX, double ScaledCordY);

	private native void jniStart();

	private native void jniStopMapping(boolean save, double latitude, double longitude, double altitude);

	private native PointF jniGetLocationOnDrawing(double latitude, double longitude, double altitude);

	private native void jniDestroy();

	public interface LocationEventListener {
		public void onLocationSelected(PointF point);

		public void onPendingLocationSelected(PointF point);

		public void onLocationError(String message);

		public void onLocationUpdate(ADLocationData location);

		public void onMarkerLocationUpdate(PointF point);
	}

	public static final String TAG = "ADLocationProvider";
	public static final String LOCATION_TIMEOUT_MESSAGE_KEY = "LocationNotFound";

	public WeakReference<LocationEventListener> mListener;
	public final ViewPort mViewPort;

	public final Handler mDelayHandler;
	public PointF mSelectedPoint;
	public boolean isMyLocationTracking;
	public ADLocationData mCurrentLocationData;
	public boolean isLocationSteady;
	public boolean isPending;

	/**
	 * new Handler() binds to the constructing thread's Looper, so construct this on a thread that
	 * has one.
	 */
	public ADLocationProvider(ADDocumentContext document, ViewPort viewPort) {
		// native layer initialization
		jniInit(document);
		mViewPort = viewPort;
		// classes members
		mDelayHandler = new Handler();
	}

	/**
	 * add refference marker to current location
	 */
	public void addMarkerAtCurrentPosition() {
		// Requires a prior location: mCurrentLocationData is null until onLocationChanged or
		// stopLocationTracking sets it.
		jniAddMarkerAtCurrentPosition(mCurrentLocationData.latitude(), mCurrentLocationData.longitude(), mCurrentLocationData.altitude());
	}

	private void setAnchorPoint(float screenX, float screenY) {
		// setLocation passes world coordinates here, already converted from the screen point by
		// the view port.
		jniSetAnchorPoint(screenX, screenY);
	}

	@Override
	public void destroy() {
		mDelayHandler.removeCallbacksAndMessages(null);
		jniDestroy();
	}

	/**
	 * @return the current location data
	 */
	public ADLocationData getCurrentLocation() {
		return mCurrentLocationData;
	}

	/**
	 * @return the geographic map in the current note
	 */
	public ADDrawingGeoData getGeoMapping() {
		return jniCurrentGeoData();
	}

	public PointF getSelectedPoint() {
		return mSelectedPoint;
	}

	/**
	 * @return true if a geographic map exists in the note
	 */
	public boolean hasGeoMappingData() {
		return jniHasGeoData();
	}

	/**
	 * @return true if the location provider is on "steady state"
	 */
	public boolean isLocationSteady() {
		return isLocationSteady;
	}

	/**
	 * call on every device location changed
	 * 
	 * @param location
	 */
	public void onLocationChanged(ADLocationData location) {

		mCurrentLocationData = location;
		// Any update counts as steady. This also makes the pending timeout runnable from
		// startDrawingMapping do nothing.
		isLocationSteady = true;
		// mapping is started but still not ended - increase accuracy
		if (isPending) {
			// isPending is cleared only when a listener is present. Without one, the selection
			// stays pending until a later update.
			if (mListener != null && mListener.get() != null) {
				mListener.get().onLocationSelected(mSelectedPoint);
				isPending = false;
			}
		}
		if (mListener != null && mListener.get() != null) {
			mListener.get().onLocationUpdate(location);
		}
		// While tracking, every change is converted to drawing coordinates natively and reported
		// as a marker update.
		if (isMyLocationTracking) {
			if (mListener != null && mListener.get() != null) {
				mListener.get()
						.onMarkerLocationUpdate(jniGetLocationOnDrawing(location.latitude(), location.longitude(), location.altitude()));
			}
		}

	}

	/**
	 * call if device location returned with an error
	 * 
	 * @param message
	 */
	public void onLocationError(String message) {
		if (mListener != null && mListener.get() != null) {
			mListener.get().onLocationError(message);
		}
	}

	/**
	 * set geographic map
	 * 
	 * @param geoData
	 *            - geographic data
	 */
	public void setGeoMapping(ADDrawingGeoData geoData) {
		// geoLocation() must be non-null. The north angle goes to the native rotation argument and
		// isInMeters to isMetric.
		jniSetGeoData(geoData.geoLocation().latitude(), geoData.geoLocation().longitude(), geoData.geoLocation().altitude(), geoData.worldXcoordinate(),geoData.worldYcoordinate(),
				geoData.northAngle(), geoData.scale(), geoData.isInMeters());

	}

	/**
	 * called when marker needs to be selected (from map view)
	 * 
	 * @param screenX
	 * @param screenY
	 */
	public void setLocation(float screenX, float screenY) {

		// A null result from the view port leaves mSelectedPoint null, and nothing else happens.
		PointF newPoint = mViewPort.worldPointByScreenPoint(new PointF(screenX, screenY));
		mSelectedPoint = newPoint;
		if (mSelectedPoint != null) {
			setAnchorPoint(newPoint.x, newPoint.y);
			// Already have the steady state location - initiate Gluing
			if (isLocationSteady) {
				if (mListener != null && mListener.get() != null) {
					mListener.get().onLocationSelected(mSelectedPoint);
				}
			} else { // we don't have location - we can't initiate geo view
						// mapping
				if (mListener != null && mListener.get() != null) {
					// Set only when a listener exists, so the next onLocationChanged can report
					// onLocationSelected to it.
					isPending = true;
					mListener.get().onPendingLocationSelected(mSelectedPoint);
				}
			}
		}

	}

	/**
	 * @param listener
	 *            set location provider observer
	 */
	public void setLocationProviderEventListener(LocationEventListener listener) {
		mListener = new WeakReference<LocationEventListener>(listener);
	}

	/**
	 * call when starting geographic view and mapping a marker to drawing
	 */
	public void startDrawingMapping() {
		// Reset so that the timeout below fires unless a location arrives within LOCATION_TIMEOUT
		// milliseconds.
		isLocationSteady = false;
		jniStart();

		// Start delay handler in order to invoke the location not found
		// exception
		mDelayHandler.removeCallbacksAndMessages(null);
		// Earlier callbacks were just removed, so repeated starts leave a single pending timeout.
		// 10000 ms gives a 10 second wait.
		mDelayHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (!isLocationSteady) {
					onLocationError(AndroidLocalizationServices.getLocalizedString(LOCATION_TIMEOUT_MESSAGE_KEY));
				}

			}
		}, LOCATION_TIMEOUT);
	}

	/**
	 * Milliseconds before the location-not-found error, used as the postDelayed delay.
	 */
	public static final int LOCATION_TIMEOUT = 10000;

	/**
	 * call while geographic view mode is active and marker should show on
	 * drawing
	 */
	public void startMyLocationTracking() {
		// Set before the initial marker update so that later onLocationChanged calls also send
		// markers.
		isMyLocationTracking = true;
		jniStart();
		// observers callback update view
		if (mListener != null && mListener.get() != null) {
			// validate that there is a location first - if not: this is first
			// time open geo view
			// and the view size does not invoke the layout update listener
			if (mCurrentLocationData != null) {
				mListener.get()
						.onMarkerLocationUpdate(jniGetLocationOnDrawing(mCurrentLocationData.latitude(), mCurrentLocationData.longitude(), mCurrentLocationData.altitude()));
			
			}
		}

	}

	/**
	 * call while mapping or geographic view tracking ends
	 * 
	 * @param save
	 *            - if the current mapping should be applied on the note
	 */
	public void stopLocationTracking(boolean save) {
		// With no location yet, zeros are sent natively and kept as the current location. Later
		// calls such as addMarkerAtCurrentPosition then use (0, 0, 0).
		if (mCurrentLocationData == null){
			mCurrentLocationData = new ADLocationData(0, 0, 0);
		}
		jniStopMapping(save, mCurrentLocationData.latitude(), mCurrentLocationData.longitude(), mCurrentLocationData.altitude());
		// Cleared after the native stop, which ends marker updates from onLocationChanged.
		isMyLocationTracking = false;
	}
}
