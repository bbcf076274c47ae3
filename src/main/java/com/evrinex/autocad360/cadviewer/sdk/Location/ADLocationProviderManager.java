/*
 * Coordinates three location providers over one document. The device provider selects a location
 * for the drawing's geo mapping, and the marker provider tracks the current position and places
 * location comments. The manual provider stores and reports the mapping itself. Tracking is
 * refused until a mapping exists, and destroy stops every provider before releasing the device and
 * marker ones.
 */
package com.evrinex.autocad360.cadviewer.sdk.Location;

import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;
import com.evrinex.sdk.Printer.Printer;

public class ADLocationProviderManager {

	public static final String TAG = ADLocationProviderManager.class
			.getSimpleName();
	private ADDeviceLocationProvider _deviceLocationProvider;
	private ADMarkerLocationProvider _markerLocationProvider;
	private ADManualLocationProvider _manualLocationProvider;

	public ADLocationProviderManager(ADDocumentContext documentContent,
			ADLocationProvider.LocationEventListener locationEventListener) {

		_deviceLocationProvider = new ADDeviceLocationProvider(documentContent);
		_deviceLocationProvider.setLocationProviderEventListener(locationEventListener);
		_markerLocationProvider = new ADMarkerLocationProvider(documentContent);
		_markerLocationProvider.setLocationProviderEventListener(locationEventListener);
		// Unlike the other two providers, the manual provider is given no event listener here.
		_manualLocationProvider = new ADManualLocationProvider(documentContent);
	}

	public boolean drawingHasGeoMapping() {
		return _manualLocationProvider.hasGeoMappingData();
	}

	public ADDrawingGeoData drawingGeoData() {
		return _manualLocationProvider.getCurrentGeoMapping();
	}

	public ADDrawingGeoData selectedGeoData() {
		return _deviceLocationProvider.selectedGeoData();
	}

	public void setDrawingGeoData(ADDrawingGeoData geoData) {
		_manualLocationProvider.setGeoMapping(geoData);
	}

	public boolean locationSelected() {
		return _deviceLocationProvider.locationSelected();
	}

	public void startDrawingMappingByDeviceLocation() {
		_deviceLocationProvider.start();
	}

	public void stopDrawingMappingByDeviceLocation(boolean saveLocation) {
		// The steady handler is stopped first, then saveLocation is passed unchanged to
		// stopAndSave.
		_deviceLocationProvider.stopLocationSteadyHandler();
		_deviceLocationProvider.stopAndSave(saveLocation);
	}

	public void startMyLocationTracking() {

		// Starts only if the manual provider reports existing geo mapping. Otherwise an error is
		// logged and nothing starts, and the caller gets no return value to detect this.
		if (drawingHasGeoMapping())
			_markerLocationProvider.start();
		else
			Printer.e(TAG
					+ ": Current location cannot be tracked before drawing geo location data is set");
	}

	public void stopMyLocationTracking() {
		_markerLocationProvider.stop();
	}

	public void addLocationComment() {
		_markerLocationProvider.addMarkerAtCurrentPosition();
	}

	public void destroy() {
		// Stops everything first, which saves any device-selected location. The manual provider
		// has no destroy call here.
		stopAll();
		_deviceLocationProvider.destroy();
		_markerLocationProvider.destroy();
	}

	public void stopAll() {
		// Always passes true, so stopping through stopAll or destroy keeps a device-selected
		// location.
		stopDrawingMappingByDeviceLocation(true);
		stopMyLocationTracking();
		_deviceLocationProvider.stopLocationSteadyHandler();
	}

}
