/*
 * Holds a drawing's geographic placement (local x/y, latitude, longitude, altitude, north bearing,
 * a meters/feet flag and a units code) and carries it between Android components through
 * Parcelable. writeToParcel and the Parcel constructor must stay in lock step, because fields are
 * read back purely by order. Altitude is kept in meters, with converting accessors for callers
 * working in feet.
 */
package com.evrinex.autocadws.platform.entries;

import android.os.Parcel;
import android.os.Parcelable;

public class GeoData implements Parcelable
{
    // Units mapping
    public static final short   GEO_UNITS_UNDEFINED              =   0;
    public static final short   GEO_UNITS_INCHES                 =   1;
    public static final short   GEO_UNITS_FEET                   =   2;
    public static final short   GEO_UNITS_MILES                  =   3;
    public static final short   GEO_UNITS_MILLIMETES             =   4;
    public static final short   GEO_UNITS_CENTIMETERS            =   5;
    public static final short   GEO_UNITS_METERS                 =   6;
    public static final short   GEO_UNITS_KILOMETERS             =   7;
    public static final short   GEO_UNITS_MICROINCHES            =   8;
    public static final short   GEO_UNITS_MILS                   =   9;
    public static final short   GEO_UNITS_YARDS                  =  10;
    public static final short   GEO_UNITS_ANGSTROMS              =  11;
    public static final short   GEO_UNITS_NANOMETERS             =  12;
    public static final short   GEO_UNITS_MICRONS                =  13;
    public static final short   GEO_UNITS_DECIMETERS             =  14;
    public static final short   GEO_UNITS_DEKAMETERS             =  15;
    public static final short   GEO_UNITS_HECOMETERS             =  16;
    public static final short   GEO_UNITS_GIGAMETERS             =  17;
    public static final short   GEO_UNITS_ASTROMONICAL           =  18;
    public static final short   GEO_UNITS_LIGHTYEARS             =  19;
    public static final short   GEO_UNITS_PARSECS                =  20;
    
    /**
     * The two factors are rounded separately, so 0.3048 × 3.2808399 ≈ 1.0000000015 rather than
     * exactly 1, and a meters-to-feet-to-meters round trip can drift in the last digits.
     */
    public static final double FEET_TO_METERS = .3048;
    public static final double METERS_TO_FEET = 3.2808399;
    public static final int INCHES_IN_A_FOOT = 12;
    public static final int FEET_IN_A_YARD = 3;
    public static final int YARDS_IN_A_MILE = 1760;
	
	private double x;
	private double y;
	private double lat;           // degrees of latitude 
	private double lng;           // degrees of longitude
	private double alt;           // altitude
	private double north;         // degrees from true north
	/**
	 * meters and units are set independently; setUnits does not touch this flag, so callers
	 * wanting them in step can derive it with isMeters(units).
	 */
	private boolean meters;		  // distance units: true for meters, false for feet
	private short units;			  // location units: should be one of the GEO_UNITS above

	/**
	 * Leaves every field at its Java default: all doubles 0.0, meters false and units 0, which is
	 * GEO_UNITS_UNDEFINED.
	 */
	public GeoData()
	{
		
	}
	
	public GeoData(double x, double y, double lat, double lng, double alt, double north, boolean meters, short units)
	{
		this.x = x;
		this.y = y;
		this.lat = lat;
		this.lng = lng;
		this.alt = alt;
		this.north = north;
		this.meters = meters;
		this.units = units;
	}
	
	public double getX()
	{
		return x;
	}
	
	public double getY()
	{
		return y;
	}
	
	public double getLat()
	{
		return lat;
	}
	
	public double getLng()
	{
		return lng;
	}
	
	public double getAlt()
	{
		return alt;
	}
	
	/**
	 * alt is held in meters, so true returns it directly and false scales it to feet, e.g. 10 m
	 * gives 32.808399 ft.
	 */
	public double getUnitConvertedAltitude(boolean meters)
	{
		if ( meters )
			return alt;
		else
			return alt * METERS_TO_FEET;
	}
	
	public double getNorth()
	{
		return north;
	}
	
	public boolean getMeters()
	{
		return meters;
	}
	
	public void setX(double x)
	{
		this.x = x;
	}
	
	public void setY(double y)
	{
		this.y = y;
	}
	
	public void setLat(double lat)
	{
		this.lat = lat;
	}
	
	public void setLng(double lng)
	{
		this.lng = lng;
	}
	
	public void setAlt(double alt)
	{
		this.alt = alt;
	}
	
	/**
	 * The flag names the unit of the argument; feet are scaled into meters before storing, e.g. 10
	 * ft is stored as 3.048.
	 */
	public void setUnitConvertedAltitude(double alt, boolean meters)
	{
		if ( meters )
			this.alt = alt;
		else
			this.alt = alt * FEET_TO_METERS;
	}
	
	public void setNorth(double north)
	{
		this.north = north;
	}
	
	public void setMeters(boolean meters)
	{
		this.meters = meters;

	}

	/**
	 * 
	 * @return units currently used by geodot data, should be one of the GEO_UNITS_ values above
	 */
    public short getUnits()
    {
        return units;
    }
    
    /**
     * 
     * @param units  this should be one of the GEO_UNITS_ values above
     */
    public void setUnits(short units )
    {
        this.units = units;           
    }

    // Implement the Parcelable interface
	@Override
	public int describeContents() {
		// Nothing in this class needs to be parceled to describe its contents
		return 0;
	}
	
	/**
	 * Overloads rather than overrides Object.equals, so it is chosen only when the argument's
	 * static type is GeoData. Each field except alt is compared with exact ==, so altitude
	 * differences are ignored, any NaN field gives false, and a null argument gives false.
	 */
	public boolean equals(GeoData other_data)
	{
		boolean result = false;
		if(other_data != null)
		{
			result = true;
			if(this.x != other_data.x)
			{
				result = false;
			}
			if(this.y != other_data.y)
			{
				result = false;
			}
			if(this.lat != other_data.lat)
			{
				result = false;
			}
			if(this.lng != other_data.lng)
			{
				result = false;
			}
			if(this.north != other_data.north)
			{
				result = false;
			}
			if(this.meters != other_data.meters)
			{
				result = false;
			}
			if(this.units != other_data.units)
			{
				result = false;
			}
		}
		return result;
	}
	
	/**
	 * Android rebuilds instances through this static CREATOR; createFromParcel delegates to the
	 * Parcel constructor below, and newArray returns an array of nulls.
	 */
	public static final Parcelable.Creator<GeoData> CREATOR = new Parcelable.Creator<GeoData>() 
	{
		public GeoData createFromParcel(Parcel in) 
		{
			return new GeoData(in);
		}

		public GeoData[] newArray(int size) 
		{
			return new GeoData[size];
		}
	};
	 
	/**
	 * Writes six doubles, then the meters flag, then units; the Parcel constructor reads in this
	 * same order, so adding or moving a field needs the same change in both.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) 
	{
		dest.writeDouble(this.x);
		dest.writeDouble(this.y);
		dest.writeDouble(this.lat);
		dest.writeDouble(this.lng);
		dest.writeDouble(this.alt);
		dest.writeDouble(this.north);
		// The flag travels as a one-element boolean array, so the reader must use
		// createBooleanArray and take element 0.
		boolean meters_array[] = new boolean[1];
		meters_array[0] = this.meters;
		dest.writeBooleanArray(meters_array);
		// units is widened to int here and narrowed back with a short cast on read, which restores
		// any short value exactly.
		dest.writeInt(this.units);
	}
	 
	public GeoData(Parcel in)
	{
		this.x = in.readDouble();
		this.y = in.readDouble();
		this.lat = in.readDouble();
		this.lng = in.readDouble();
		this.alt = in.readDouble();
		this.north = in.readDouble();
		boolean meters_array[] = in.createBooleanArray();
		this.meters = meters_array[0];
		this.units = (short)in.readInt();
	}
	
	// True if the given units type is either metric or undefined
	public static boolean isMeters ( short units )
	{
	    // Only the six listed imperial codes give false. UNDEFINED and any
	    // value outside the table all give true.
	    return ( units != GEO_UNITS_FEET && units != GEO_UNITS_INCHES && units != GEO_UNITS_YARDS &&
	              units != GEO_UNITS_MILES && units != GEO_UNITS_MICROINCHES && units != GEO_UNITS_MILS );
	}
}
