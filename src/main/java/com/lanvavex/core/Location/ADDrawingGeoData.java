/*
 * Serializable record tying a drawing to the real world: a geographic location, a drawing point, a
 * north angle, a scale, and the drawing's unit type plus a meters flag. Values come either from
 * the full constructor or from the no-argument one followed by setters.
 */
package com.lanvavex.core.Location;

import com.lanvavex.core.Preferences.ADDrawingSettings.ADUnitType;

import java.io.Serializable;

public class ADDrawingGeoData implements Serializable{
	public ADLocationData mGeoLocation;
	public double mX;
	public double mY;
	public double mNorthAngle;
	public double mScale;
	public ADUnitType mUnitType;
	
	public ADDrawingGeoData(){
		// Default CTOR when using setters.
		// User will have to assign initial values in case of this CTOR.
		mGeoLocation = new ADLocationData(0, 0, 0);
		mX           = 0;
		mY           = 0;
		mNorthAngle  = 0;
		mScale       = 0;
		mUnitType    = ADUnitType.ADUnitTypeUnitless;
		mIsInMeters  = false;
	}
	
	public ADDrawingGeoData(ADLocationData geoLocation, double x, double y,
			double northAngle, double scale, boolean isInMeters, int unitCode) {
		mGeoLocation = geoLocation;
		mX           = x;
		mY           = y;
		mNorthAngle  = northAngle;
		mScale       = scale;
		mIsInMeters  = isInMeters;
		// The meters flag is taken as passed and not derived from unitCode; only setUnitType links
		// the two.
		mUnitType = ADUnitType.getByCode(unitCode);
	}

	public boolean mIsInMeters;
	
	public ADLocationData geoLocation() {
		return mGeoLocation;
	}

	public boolean isInMeters() {
		return mIsInMeters;
	}

	public double northAngle() {
		return mNorthAngle;
	}

	public double scale() {
		return mScale;
	}
	
	public void setNorthAngle(double northAngle) {
		this.mNorthAngle = northAngle;
	}

	public void setUnitType(ADUnitType unitType) {
		 // Only the two inch unit types count as not metric: ADUnitTypeEngInches sets mIsInMeters
		 // false, while ADUnitTypeUnitless sets it true, unlike the false that the no-argument
		 // constructor pairs with it.
		 this.mIsInMeters = (!(unitType == ADUnitType.ADUnitTypeEngInches || unitType == ADUnitType.ADUnitTypeArchInches));
		this.mUnitType = unitType;
	}

	public void setX(double worldXcoordinate) {
		this.mX = worldXcoordinate;
	}

	public void setY(double worldYcoordinate) {
		this.mY = worldYcoordinate;
	}

	public ADUnitType unitType() {
		return mUnitType;
	}

	public double worldXcoordinate() {
		return mX;
	}

	public double worldYcoordinate() {
		return mY;
	}
	

}
