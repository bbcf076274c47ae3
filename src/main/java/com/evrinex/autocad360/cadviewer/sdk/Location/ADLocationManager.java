package com.evrinex.autocad360.cadviewer.sdk.Location;

import com.lanvavex.core.Location.ADLocationData;

import android.graphics.PointF;

import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;
import com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.GLPaintingController;
import com.evrinex.sdk.Printer.Printer;

import java.lang.ref.WeakReference;

/**
 * Coordinates the three location providers for one document. The manual provider reads and writes
 * the stored drawing mapping, the device provider creates a mapping from GPS, and the marker
 * provider tracks the user once a mapping exists.
 */
public class ADLocationManager
{
	public static final String TAG = ADLocationManager.class.getSimpleName();

	private GLPaintingController mPaintingController;
	private ADDeviceLocationProvider mDeviceLocationProvider;
	private ADMarkerLocationProvider mMarkerLocationProvider;
	private ADManualLocationProvider mManualLocationProvider;
	protected WeakReference<ADLocationProvider.LocationEventListener> mListener = null;
	private PointF mPendingWorldPoint;

	/**
	 * Creates a new ADLocationManager.
	 * 
	 * @param ctx
	 *            Document context.
	 * @param paintingController
	 *            Painting controller.
	 */
	public ADLocationManager(ADDocumentContext ctx, GLPaintingController paintingController)
	{
		this.mPaintingController = paintingController;
		mDeviceLocationProvider = new ADDeviceLocationProvider(ctx);
		mMarkerLocationProvider = new ADMarkerLocationProvider(ctx);
		mManualLocationProvider = new ADManualLocationProvider(ctx);
	}

	/**
	 * Sets the Location Event Listener.
	 * 
	 * @param listener
	 *            Listener
	 */
	public void setLocationEventListener(ADLocationProvider.LocationEventListener listener)
	{
		// The manual provider gets no listener because it raises no events.
		mDeviceLocationProvider.setLocationProviderEventListener(listener);
		mMarkerLocationProvider.setLocationProviderEventListener(listener);
		// Held weakly: the caller must keep its own strong reference, or pending-location events
		// stop once the listener is collected.
		mListener = new WeakReference<ADLocationProvider.LocationEventListener>(listener);
	}

	/**
	 * Returns if the drawing contains previously established geo mapping data
	 * 
	 * @return <b>true</b> if there is existing mapping, <b>false</b> otherwise
	 */
	public boolean drawingHasGeoMapping()
	{
		return mManualLocationProvider.hasGeoMappingData();
	}

	/**
	 * Gets previously established geo mapping data
	 * 
	 * @return Current geo mapping data
	 */
	public ADDrawingGeoData drawingGeoData()
	{
		return mManualLocationProvider.getCurrentGeoMapping();
	}

	/**
	 * Gets selected geo mapping data
	 * 
	 * @return Selected geo mapping data
	 */
	public ADDrawingGeoData selectedGeoData()
	{
		return mDeviceLocationProvider.selectedGeoData();
	}

	/**
	 * Sets a new Drawing Geo Data.
	 * 
	 * @param drawingGeoData
	 *            Drawing geo data
	 */
	public void setDrawingGeoData(ADDrawingGeoData drawingGeoData)
	{
		mManualLocationProvider.setGeoMapping(drawingGeoData);
	}

	/**
	 * Returns if the user has already selected a geo reference point in the drawing.
	 * 
	 * @return <b>true</b> if there is existing location, <b>false</b> otherwise
	 */
	public boolean locationSelected()
	{
		return mDeviceLocationProvider.locationSelected();
	}

	/**
	 * Starts drawing mapping by device location
	 */
	public void startDrawingMappingByDeviceLocation()
	{
		mDeviceLocationProvider.start();
	}

	/**
	 * Stops drawing mapping by device location
	 */
	public void stopDrawingMappingByDeviceLocation(boolean saveMapping)
	{
		mDeviceLocationProvider.stopLocationSteadyHandler();
		mDeviceLocationProvider.stopAndSave(saveMapping);
	}

	/**
	 * Starts user location tracking on the map.
	 */
	public void startMyLocationTracking()
	{
		// Tracking needs a stored mapping to place GPS fixes in the drawing; without one it only
		// logs an error and nothing starts.
		if (drawingHasGeoMapping())
		{
			mMarkerLocationProvider.start();
		}
		else
		{
			Printer.e(TAG + ": Current location cannot be tracked before drawing geo location data is set");
		}
	}

	/**
	 * Stops user location tracking on the map.
	 */
	public void stopMyLocationTracking()
	{
		mMarkerLocationProvider.stop();
	}

	/**
	 * Add a new location comment on the map.
	 */
	public void addLocationComment()
	{
		mMarkerLocationProvider.addMarkerAtCurrentPosition();
	}

	/**
	 * Call when none of the location providers will be used any longer.
	 */
	public void destroy()
	{
		// Stops before destroying so no native provider is running when released. stopAll() saves
		// the device mapping.
		stopAll();

		mDeviceLocationProvider.destroy();
		// The manual provider is not destroyed here; it has no native state of its own.
		mMarkerLocationProvider.destroy();
	}

	/**
	 * Stops all of the location providers.
	 */
	public void stopAll()
	{
		// Always saves, so shutting down keeps any mapping chosen so far.
		stopDrawingMappingByDeviceLocation(true);
		stopMyLocationTracking();

		mDeviceLocationProvider.stopLocationSteadyHandler();
	}

	/**
	 * Selects a location pending for further confirmation from user
	 * 
	 * @param xPos
	 *            X coordinate of the target point
	 * @param yPos
	 *            Y coordinate of the target point
	 */
	public void setPendingLocation(float xPos, float yPos)
	{
		// Ignored once a point is attached, so a later tap cannot replace the confirmed point.
		if (!locationSelected())
		{
			// Converted to world coordinates at tap time, so later pans or zooms do not move it.
			mPendingWorldPoint = mPaintingController.worldPointByScreenPoint(new PointF(xPos, yPos));

			if (mListener != null && mListener.get() != null)
			{
				mListener.get().onPendingLocationSelected(mPendingWorldPoint);
			}
		}
	}

	/**
	 * Returns the world coordinates of the selected world point
	 * 
	 * @return {@link android.graphics.PointF} Selected point in world coordinates
	 */
	public PointF selectedWorldPoint()
	{
		return mDeviceLocationProvider.getSelectedWorldPoint();
	}

	/**
	 * Returns the world coordinates of pending the world point
	 * 
	 * @return {@link android.graphics.PointF} Pending point in world coordinates
	 */
	public PointF pendingWorldPoint()
	{
		// Null until setPendingLocation() has accepted a tap.
		return mPendingWorldPoint;
	}

	public ADLocationData getCurrentLocation()
	{
		return mMarkerLocationProvider.getCurrentLocation();
	}
}
