/*
 * Location provider whose init, start, stop and destroy are all native, adding only a call that
 * places a marker at the current position.
 */
package com.evrinex.autocad360.cadviewer.sdk.Location;

import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;

public class ADMarkerLocationProvider extends ADLocationProvider
{
	public ADMarkerLocationProvider(ADDocumentContext documentContext)
	{
		super(documentContext);
	}

	public void addMarkerAtCurrentPosition()
	{
		// Placement uses the position known to native code; nothing is passed from Java.
		jniAddMarkerAtCurrentPosition();
	}

	@Override
	protected native void jniInit(ADDocumentContext _docContext);

	@Override
	protected native void jniStart();

	@Override
	protected native void jniStop();

	@Override
	protected native void jniDestroy();

	protected native void jniAddMarkerAtCurrentPosition();

}
