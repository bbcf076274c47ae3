/*
 * Reads and writes the geo mapping stored with the drawing by delegating to native code bound to
 * the document context's native object.
 */
package com.evrinex.autocad360.cadviewer.sdk.Location;

import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;
import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;

public class ADManualLocationProvider extends NativeReferencer
{
	public ADManualLocationProvider(ADDocumentContext documentContext)
	{
		// Binds to the document context's native object instead of creating one; destroy() below
		// releases nothing.
		setNativeObject(documentContext.getNativeObject());
	}

	public boolean hasGeoMappingData()
	{
		return jniHasGeoData();
	}

	public ADDrawingGeoData getCurrentGeoMapping()
	{
		return jniCurrentGeoData();
	}

	public void setGeoMapping(ADDrawingGeoData geoMapping)
	{
		// Flattens the mapping into primitives for the native call, so geoMapping and its
		// geoLocation() must be non-null.
		jniSetGeoData(geoMapping.geoLocation().latitude(), geoMapping.geoLocation().longitude(), geoMapping.geoLocation().altitude(), geoMapping.worldXcoordinate(), geoMapping.worldYcoordinate(),
				geoMapping.northAngle(), geoMapping.scale(), geoMapping.isInMeters());
	}

	@Override
	public void destroy()
	{
	}

	private native boolean jniHasGeoData();

	private native ADDrawingGeoData jniCurrentGeoData();

	private native void jniSetGeoData(double latitude, double longitude, double altitude, double worldXcoordinate, double worldYcoordinate, double northAngle, double scale, boolean isInMeters);

}
