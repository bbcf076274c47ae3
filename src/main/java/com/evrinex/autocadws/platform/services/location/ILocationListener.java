/*
 * Receives each location fix that AndroidLocationServices accepts and forwards.
 */
package com.evrinex.autocadws.platform.services.location;

import android.location.Location;

public interface ILocationListener {
	void locationUpdated(Location location, boolean isLocalXml);
}
