package com.evrinex.autocadws.location;

import com.lanvavex.core.Location.ADLocationData;

/** A tool bar part that follows the device's location. */
public interface LocationAwareItem {
    void onLocationUpdated(ADLocationData location);
}
