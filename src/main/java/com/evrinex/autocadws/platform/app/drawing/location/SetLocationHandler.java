/*
 * Lets the user pick a point in drawing coordinates and tie it to the current GPS fix. It builds a
 * GeoData from the point, the fix's latitude, longitude and altitude, and the north angle, unit
 * flag and unit type given at construction. start begins a 5-second timer, after which the fix
 * counts as steady. From then on, a pin preview is shown through the activity by a tap, by the
 * timer firing after a tap, or by a fix arriving after a tap while none is shown. stop must follow
 * start, since it cancels that timer; it clears the preview and, if a pin was shown, commits it as
 * the drawing location and logs an analytics event.
 */
package com.evrinex.autocadws.platform.app.drawing.location;

import android.graphics.PointF;
import android.location.Location;

import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;
import com.evrinex.autocadws.platform.entries.GeoData;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class SetLocationHandler extends LocationHandler
{
	private Timer locationSteadyTimer;
	private boolean locationSteady = false;
	private PointF pointWorld;
	/**
	 * Set once a pin preview has been shown; stop commits only then, and locationUpdated stops
	 * pinning after it.
	 */
	private boolean setted = false;
	private boolean isFirstClick = true;
	
	private boolean inMeters;
	private double northInDegrees;
	private short unitType;
	
	public SetLocationHandler(LocationView _view, DrawingActivity _context, 
			boolean _inMeters, double _northInDegrees, short _unitType)
	{		
		super(_view, _context);
		
		inMeters = _inMeters;
		northInDegrees = _northInDegrees;
		unitType = _unitType;
		
		_view.setState(LocationView.State.Edit);
	}
	
	public void locationClicked( PointF _pointWorld )
	{
		pointWorld = _pointWorld;
		
		// Only the first tap opens the location view; later taps just move the point.
		if (isFirstClick)
		{
			context.showLocationView();
			isFirstClick = false;
		}
		
		// Before the timer fires, a tap only records the point, and the timer or a later fix pins
		// it. Once steady, every tap with a fix re-pins at the new point.
		if (locationSteady && location != null)
		{
			view.locationUpdated(location);
			
			GeoData _location = new GeoData( pointWorld.x, pointWorld.y,
					location.getLatitude(), 
					location.getLongitude(),
					location.getAltitude(),
					northInDegrees, inMeters, unitType);
			
			context.showLocationPinning(_location);
			
			setted = true;
		}
		
	}

	@Override
	public void start()
	{
		super.start();
		
		locationSteadyTimer = new Timer();
		locationSteadyTimer.schedule(
			new TimerTask() 
			{ 
				@Override 
				public void run() 
				{
					locationSteady = true;
					
					if (location != null && pointWorld != null)
					{
						view.locationUpdated(location);
						
						GeoData _location = new GeoData( pointWorld.x, pointWorld.y,
								location.getLatitude(), 
								location.getLongitude(),
								location.getAltitude(),
								northInDegrees, inMeters, unitType);
						
						context.showLocationPinning(_location);
						
						setted = true;
					}
				} 
			},
			5000);
	}

	@Override
	public void stop()
	{
		super.stop();
		
		locationSteadyTimer.cancel();	
		context.showLocationPinning(null);
		
		if (setted)
		{
			GeoData _location = new GeoData( pointWorld.x, pointWorld.y,
					location.getLatitude(), 
					location.getLongitude(),
					location.getAltitude(),
					northInDegrees, inMeters, unitType);
			
			context.setDrawingLocation( _location );

			Map<String, String> flurryEvent = new HashMap<String, String>();
			flurryEvent.put("Action", "GPS Set Drawing Location");
			FlurryAgent.onEvent("View", flurryEvent);	
			
		}
	}

	@Override
	protected boolean isLocationReady()
	{
		// Readiness depends only on the 5-second timer having fired, not on any property of the
		// fix.
		return locationSteady;
	}
	
	@Override
	public void locationUpdated(Location _location, boolean notGpsYet)
	{
		super.locationUpdated(_location, notGpsYet);

		if(locationSteady && pointWorld != null && !setted)
		{		
			// The local name shadows the field, hence this.location for the fix.
			GeoData location = new GeoData( pointWorld.x, pointWorld.y,
					this.location.getLatitude(), 
					this.location.getLongitude(),
					this.location.getAltitude(),
					northInDegrees, inMeters, unitType);
			
			context.showLocationPinning(location);
			
			setted = true;
		}
	}	
}
