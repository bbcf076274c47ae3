/*
 * Value holder for a drawing's geographic mapping: a geographic location, the drawing-world point
 * tied to it, a north angle, a scale, and a unit type with a meters flag. ADLocationProvider gets
 * one back from native code in getGeoMapping and unpacks one into primitive values in
 * setGeoMapping.
 */
package com.evrinex.autocad360.cadviewer.sdk.Location;

import com.lanvavex.core.Location.ADLocationData;

import com.evrinex.autocad360.cadviewer.sdk.Preferences.ADDrawingSettings;

import java.io.Serializable;

/**
 * Wrapper for the native ADDrawingGeoData class
 */
public class ADDrawingGeoData implements Serializable
{
    private ADLocationData mGeoLocation;
    private double mX;
    private double mY;
    private double mNorthAngle;
    private double mScale;
    private boolean mIsInMeters;
    private ADDrawingSettings.ADUnitType mUnitType;

    public ADDrawingGeoData()
    {
        // The default is an all-zero location and mapping, with unitless units and the meters flag
        // off.
        mGeoLocation = new ADLocationData(0,0,0);
        mX = 0;
        mY = 0;
        mNorthAngle = 0;
        mScale = 0;
        mIsInMeters = false;
        mUnitType = ADDrawingSettings.ADUnitType.ADUnitTypeUnitless;
    }

    public ADDrawingGeoData(ADLocationData aGeoLocation, double aX, double aY, double aNorthAngle, double aScale, boolean isInMeters, int unitType)
    {
        mGeoLocation = aGeoLocation;
        mX = aX;
        mY = aY;
        mNorthAngle = aNorthAngle;
        mScale = aScale;
        mIsInMeters = isInMeters;
        // The raw unit code is converted through ADUnitType.getByCode; isInMeters is stored as
        // given, not derived from the unit.
        mUnitType = ADDrawingSettings.ADUnitType.getByCode(unitType);
    }

    public ADLocationData geoLocation() 
    { 
    	return mGeoLocation; 
    }

    public double worldXcoordinate() 
    { 
    	return mX; 
    }
    
    public double worldYcoordinate() 
    { 
    	return mY; 
    }
    
    public double northAngle() 
    { 
    	return mNorthAngle; 
    }
    
    public double scale() 
    { 
    	return mScale; 
    }

    public boolean isInMeters() 
    { 
    	return mIsInMeters; 
    }

    public ADDrawingSettings.ADUnitType unitType() 
    {
    	return mUnitType; 
    }


    public void setX(double x)
    {
        mX = x;
    }

    public void setY(double y)
    {
        mY = y;
    }

    public void setNorthAngle(double aNorthAngle)
    {
        mNorthAngle = aNorthAngle;
    }

    public void setUnitType(ADDrawingSettings.ADUnitType aUnitType) {
        // Every unit except ADUnitTypeEngInches and ADUnitTypeArchInches counts as meters:
        // ADUnitTypeArchInches gives false, ADUnitTypeUnitless gives true. The constructors set
        // the flag directly, so it follows this rule only after a call here.
        mIsInMeters = aUnitType != ADDrawingSettings.ADUnitType.ADUnitTypeEngInches && aUnitType != ADDrawingSettings.ADUnitType.ADUnitTypeArchInches;
        mUnitType = aUnitType;
    }
}
