/*
 * An immutable position value; the public final fields and the accessors give the same numbers.
 */
package com.lanvavex.core.Location;

/**
 * A geographic position: latitude and longitude in degrees, altitude in metres.
 */
public class ADLocationData {
    public final double mLatitude;
    public final double mLongitude;
    public final double mAltitude;

    /**
     * No range is checked, so any double, NaN included, is stored as given.
     */
    public ADLocationData(double latitude, double longitude, double altitude) {
        mLatitude = latitude;
        mLongitude = longitude;
        mAltitude = altitude;
    }

    public double latitude() {
        return mLatitude;
    }

    public double longitude() {
        return mLongitude;
    }

    public double altitude() {
        return mAltitude;
    }
}
